#!/usr/bin/env bash
# Build step run by Maven at generate-sources: puts the classes of the AAR dependencies on the class
# paths, compiles src/main/res with every AAR's res through Debian's aapt into target/app.ap_ and the
# R classes, checks the app's ids against the first commit's R.java and writes Robolectric's config.
set -euo pipefail
t=target
pkg=ru.evneria.book.AOTRLCNCGQIAAZVBM
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for scope in main test; do
  dest=$t/classes; [ $scope = test ] && dest=$t/test-classes
  for aar in $t/aar/$scope/*.aar; do
    name=$(basename "$aar" .aar); x=$t/aar-x/$name
    [ $scope = test ] && [ -e "$t/aar/main/$name.aar" ] && continue
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $dest; done
    [ $scope = test ] && continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    if [ -d "$x/res" ]; then
      # aapt v1 reads no aapt2-era syntax: rewrite it in the unpacked copy.
      find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res+=(-S "$x/res")
    fi
  done
done
rm -rf $t/aar
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$pkg$" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F $t/app.ap_ -J $t/generated-sources/r --extra-packages "$extra" \
  --min-sdk-version 23 --target-sdk-version 34
# The first commit's R.java stays the app's R: each id it names that aapt made must be the same.
gen=$t/generated-sources/r/${pkg//.//}/R.java
ids() { awk '/ class /{for(i=1;i<NF;i++) if($i=="class") c=$(i+1)} /int [A-Za-z_0-9]+ *= *[0-9x]/{gsub(/[;=]/," "); print c"."$(NF-1), $NF}' "$1" \
  | while read -r n v; do echo "$n $((v))"; done | sort; }
diff=$(join <(ids src/main/java/${pkg//.//}/R.java) <(ids "$gen") | awk '$2 != $3')
[ -z "$diff" ] || { echo "aapt's ids differ from R.java's: $diff" >&2; exit 1; }
rm "$gen"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=$pkg
EOF

package ru.evneria.book.AOTRLCNCGQIAAZVBM;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951620;

        private xml() {
        }
    }

    public static final class style {
        public static int Base_Theme_Singlebook_ru = 2131820658;
        public static int Theme_Singlebook_ru = 2131821162;
        public static int Theme_Splash = 2131821163;

        private style() {
        }
    }

    public static final class string {
        public static int action_about = 2131755035;
        public static int action_publish = 2131755036;
        public static int action_rewarded = 2131755037;
        public static int action_share = 2131755038;
        public static int adNote = 2131755039;
        public static int app_name = 2131755041;
        public static int bookId = 2131755043;
        public static int book_about_info = 2131755044;
        public static int book_catalog = 2131755045;
        public static int book_config = 2131755046;
        public static int book_config_save = 2131755047;
        public static int book_contents = 2131755048;
        public static int book_count_finish = 2131755049;
        public static int book_end = 2131755050;
        public static int book_exit = 2131755051;
        public static int book_menu = 2131755052;
        public static int book_politic = 2131755053;
        public static int common_data_server = 2131755071;
        public static int dialogTitle = 2131755091;
        public static int dummy_button = 2131755092;
        public static int dummy_content = 2131755093;
        public static int helpfull_info_text_book = 2131755102;
        public static int introTitle = 2131755105;
        public static int loadBook = 2131755107;
        public static int msg_catalog = 2131755145;
        public static int noConnectMessage = 2131755211;
        public static int openBook = 2131755222;
        public static int preparing_pages = 2131755228;
        public static int present_book = 2131755229;
        public static int publish = 2131755230;
        public static int publish_name = 2131755231;
        public static int rewardedBtn = 2131755232;
        public static int rewardedInfo = 2131755233;
        public static int rewardedNote = 2131755234;
        public static int rewardedTitle = 2131755235;
        public static int rewardedUntil = 2131755236;
        public static int subject_share = 2131755251;
        public static int text_share = 2131755252;
        public static int title_activity_fullscreen = 2131755253;
        public static int updateBook = 2131755254;

        private string() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class menu {
        public static int menu = 2131558400;

        private menu() {
        }
    }

    public static final class layout {
        public static int activity_aboutbook = 2131427356;
        public static int activity_config = 2131427357;
        public static int activity_contents = 2131427358;
        public static int activity_loaddata = 2131427359;
        public static int activity_menubook = 2131427360;
        public static int activity_openbook = 2131427361;
        public static int activity_pageshow = 2131427362;
        public static int activity_rewarded = 2131427363;
        public static int activity_startapp = 2131427364;
        public static int fragment_page = 2131427384;
        public static int list_item_config = 2131427387;
        public static int list_item_contents = 2131427388;

        private layout() {
        }
    }

    public static final class id {
        public static int ImageView = 2131230725;
        public static int ImageView1 = 2131230726;
        public static int ImageViewAds = 2131230727;
        public static int Item = 2131230728;
        public static int LayoutPage = 2131230729;
        public static int RelativeLayout1 = 2131230732;
        public static int Sub_item = 2131230738;
        public static int TextView0 = 2131230741;
        public static int TextViewConfigTitle = 2131230742;
        public static int TextViewContentsTitle = 2131230743;
        public static int TextViewInfo = 2131230744;
        public static int TextViewPage = 2131230745;
        public static int TextViewPublish = 2131230746;
        public static int TextViewTime = 2131230747;
        public static int about = 2131230748;
        public static int action_about_book = 2131230786;
        public static int action_publish = 2131230803;
        public static int action_rewarded = 2131230804;
        public static int action_share = 2131230805;
        public static int appbar = 2131230821;
        public static int authorTitle = 2131230825;
        public static int bookIntro = 2131230836;
        public static int bookTitle = 2131230837;
        public static int buttonLoad = 2131230848;
        public static int buttonOpen = 2131230849;
        public static int catalog = 2131230855;
        public static int config = 2131230875;
        public static int configsave = 2131230876;
        public static int contents = 2131230882;
        public static int descView = 2131230901;
        public static int imageBox = 2131230979;
        public static int imageCover = 2131230980;
        public static int imageIcon = 2131230981;
        public static int imageLogo = 2131230982;
        public static int imageView = 2131230983;
        public static int imgView = 2131230984;
        public static int infoBox = 2131230989;
        public static int infoLoad = 2131230990;
        public static int layoutLoad = 2131230999;
        public static int linearAd = 2131231007;
        public static int linearButtons = 2131231008;
        public static int linearPB = 2131231009;
        public static int listViewConfig = 2131231011;
        public static int listViewContents = 2131231012;
        public static int loadText = 2131231014;
        public static int main_content = 2131231016;
        public static int noteText = 2131231091;
        public static int pager = 2131231102;
        public static int politic = 2131231114;
        public static int progressBar = 2131231118;
        public static int progressBarAd = 2131231119;
        public static int progressBarRewarded = 2131231120;
        public static int publishName = 2131231123;
        public static int rewardedBtn = 2131231128;
        public static int rewardedInfo = 2131231129;
        public static int rewardedTitle = 2131231130;
        public static int tableRow1 = 2131231213;
        public static int tableRow2 = 2131231214;
        public static int textViewLoad = 2131231235;
        public static int toolbar = 2131231250;

        private id() {
        }
    }

    public static final class drawable {
        public static int access_catalog = 2131165303;
        public static int ad1 = 2131165304;
        public static int catalog_sort = 2131165317;
        public static int cloud_download = 2131165318;
        public static int cloud_error = 2131165319;
        public static int disabled_ads = 2131165344;
        public static int divider = 2131165345;
        public static int download_book = 2131165346;
        public static int info = 2131165367;
        public static int libdb = 2131165368;
        public static int loaded_book = 2131165369;
        public static int opened_book = 2131165442;
        public static int refresh_book = 2131165443;
        public static int share = 2131165444;
        public static int singlebook = 2131165445;
        public static int storefront = 2131165446;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int about_title = 2131099729;
        public static int bar_size = 2131099731;
        public static int btn_margin = 2131099734;
        public static int btn_title = 2131099735;
        public static int common_title = 2131099740;
        public static int fab_margin = 2131099799;
        public static int info_text = 2131099810;
        public static int item_author = 2131099811;
        public static int item_subtitle = 2131099812;
        public static int item_title = 2131099813;
        public static int text_margin = 2131100427;
        public static int text_size = 2131100428;
        public static int title_size = 2131100429;

        private dimen() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int md_theme_dark_background = 2131034791;
        public static int md_theme_dark_error = 2131034792;
        public static int md_theme_dark_errorContainer = 2131034793;
        public static int md_theme_dark_inverseOnSurface = 2131034794;
        public static int md_theme_dark_inversePrimary = 2131034795;
        public static int md_theme_dark_inverseSurface = 2131034796;
        public static int md_theme_dark_onBackground = 2131034797;
        public static int md_theme_dark_onError = 2131034798;
        public static int md_theme_dark_onErrorContainer = 2131034799;
        public static int md_theme_dark_onPrimary = 2131034800;
        public static int md_theme_dark_onPrimaryContainer = 2131034801;
        public static int md_theme_dark_onSecondary = 2131034802;
        public static int md_theme_dark_onSecondaryContainer = 2131034803;
        public static int md_theme_dark_onSurface = 2131034804;
        public static int md_theme_dark_onSurfaceVariant = 2131034805;
        public static int md_theme_dark_onTertiary = 2131034806;
        public static int md_theme_dark_onTertiaryContainer = 2131034807;
        public static int md_theme_dark_outline = 2131034808;
        public static int md_theme_dark_outlineVariant = 2131034809;
        public static int md_theme_dark_primary = 2131034810;
        public static int md_theme_dark_primaryContainer = 2131034811;
        public static int md_theme_dark_scrim = 2131034812;
        public static int md_theme_dark_secondary = 2131034813;
        public static int md_theme_dark_secondaryContainer = 2131034814;
        public static int md_theme_dark_shadow = 2131034815;
        public static int md_theme_dark_surface = 2131034816;
        public static int md_theme_dark_surfaceTint = 2131034817;
        public static int md_theme_dark_surfaceVariant = 2131034818;
        public static int md_theme_dark_tertiary = 2131034819;
        public static int md_theme_dark_tertiaryContainer = 2131034820;
        public static int md_theme_light_background = 2131034821;
        public static int md_theme_light_error = 2131034822;
        public static int md_theme_light_errorContainer = 2131034823;
        public static int md_theme_light_inverseOnSurface = 2131034824;
        public static int md_theme_light_inversePrimary = 2131034825;
        public static int md_theme_light_inverseSurface = 2131034826;
        public static int md_theme_light_onBackground = 2131034827;
        public static int md_theme_light_onError = 2131034828;
        public static int md_theme_light_onErrorContainer = 2131034829;
        public static int md_theme_light_onPrimary = 2131034830;
        public static int md_theme_light_onPrimaryContainer = 2131034831;
        public static int md_theme_light_onSecondary = 2131034832;
        public static int md_theme_light_onSecondaryContainer = 2131034833;
        public static int md_theme_light_onSurface = 2131034834;
        public static int md_theme_light_onSurfaceVariant = 2131034835;
        public static int md_theme_light_onTertiary = 2131034836;
        public static int md_theme_light_onTertiaryContainer = 2131034837;
        public static int md_theme_light_outline = 2131034838;
        public static int md_theme_light_outlineVariant = 2131034839;
        public static int md_theme_light_primary = 2131034840;
        public static int md_theme_light_primaryContainer = 2131034841;
        public static int md_theme_light_scrim = 2131034842;
        public static int md_theme_light_secondary = 2131034843;
        public static int md_theme_light_secondaryContainer = 2131034844;
        public static int md_theme_light_shadow = 2131034845;
        public static int md_theme_light_surface = 2131034846;
        public static int md_theme_light_surfaceTint = 2131034847;
        public static int md_theme_light_surfaceVariant = 2131034848;
        public static int md_theme_light_tertiary = 2131034849;
        public static int md_theme_light_tertiaryContainer = 2131034850;
        public static int seed = 2131034922;
        public static int white = 2131034931;

        private color() {
        }
    }
}

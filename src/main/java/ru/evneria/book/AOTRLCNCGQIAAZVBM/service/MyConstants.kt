/*
 * Holds process-wide top-level state and constants shared by the app's activities: the loaded
 * interstitial ad, reader settings such as the font index and day/night switch, paging position,
 * preference keys and server paths. Any class in the process can read and change these vars, so
 * their values last only as long as the process.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.service

import android.annotation.SuppressLint
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The top-level var keeps the ad object alive for the whole process, hence the StaticFieldLeak
 * suppression.
 */
@SuppressLint("StaticFieldLeak")
var mInterstitialAd: InterstitialAd? = null

var switchDayNight = 0
val fontSize = intArrayOf(16,18,20,22,24,26,28,30,32,36,38,40,42)
/**
 * Indexes fontSize; the start value 2 selects 20, and valid values run from 0 to 12.
 */
var indexSizeFont = 2

var adWasLoaded = false
const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
const val AD_REWARDED_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY"

const val APP_PREFERENCES = "singlebookpref"
const val APP_PREFERENCES_MARK = "mark"
const val APP_PREFERENCES_INSTALLED = "installed"
const val APP_PREFERENCES_REWARDED_TIME = "rewarded_time"
const val APP_PREFERENCES_REWARDED_OK = "rewarded_ok"
const val APP_PREFERENCES_FONTSIZEINDEX = "fontsizeindex"
var connectInternet = true
const val oneDay: Long = 86400
/**
 * Worked out at compile time as 86400 × 7 = 604800, in the same unit as oneDay.
 */
const val sevenDays: Long = oneDay * 7L
const val subPartConst = 4

var bookId: String = ""
var bookCover: String = ""
var authorId: String = ""

const val VIRENTER = "http://books.sample.example/"
const val LOAD_DATA_BOOK_URL = VIRENTER + "content/"
const val POLITIC = VIRENTER + "politic.php"
/**
 * Ends with "?b=", so callers append the parameter value after it.
 */
const val SINGLE_URL = VIRENTER+"appscripts/appsinglebook.php?b="
const val DOMEN = "http://www.sample.example/allappscripts/newbook/"
const val MARK = "markcheck.php"

/**
 * These two paths and MARK are relative and are not joined to a base here.
 */
const val LINK1 = "meterclick.php?type=1"
const val LINK2 = "meterclick.php?type=2"
const val LINK_PUBLISH = "https://play.google.com/store/apps/developer?id=Example+Studio"

var formattedDate: String? = null
var screenHeight = 0
var screenWidth = 0
var countPages = false
var numPages = 0
var curPage = 0
var currentChapter = 0
var subPart = 0

val ARGUMENT_PAGE_NUMBER = "arg_page_number"

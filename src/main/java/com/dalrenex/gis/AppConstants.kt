/*
 * Holds the app's shared strings and numbers as companion values: place and MIDC titles,
 * settings-row titles with the links and mail target they open, intent and database keys, zoom and
 * z-index defaults for the plan layers, and fixed line data for Solapur. Java code reaches them
 * through generated Companion getters such as getGPS_PRODUCT_ID().
 */
package com.dalrenex.gis

/**
 * Titles, keys, addresses and map defaults shared by the screens, plus the Solapur line data.
 */
class AppConstants {
    /**
     * These are plain vals, not const or JvmField, so Java sees each one only as a getter on
     * Companion.
     */
    companion object {
        val MIDC_Map = "MIDC Map"
        val GO_TO_LOCATION = "Go to Location"
        val NAVIMUMBAI = "Navi Mumbai"
        val PMRDA = "PMRDA"
        val NAGPUR = "Nagpur"
        val MIRABHAYANDAR = "Mira-Bhayandar"
        val VASAIVIRAR = "Vasai-Virar"
        val THANE = "Thane"
        val PUNE = "Pune"
        val KOLHAPUR = "Kolhapur"
        val NASHIK = "Nashik"
        val SOLAPUR = "Solapur"
        val SATARA = "Satara"
        val AHMEDNAGAR = "Ahmednagar"
        val DHULE = "Dhule"
        val SANGLI_MIRAJ = "Sangli-Miraj"
        val AURANGABAD = "Aurangabad"
        val OSMANABAD = "Osmanabad"
        val LATUR = "Latur"
        val MIDC_PUNE_1 = "MIDC Pune Region"
        val MIDC_THANE_1 = "MIDC Thane Region"

        /**
         * ItemListAdapter.onItemClick compares a row's text with these five titles by equality, so
         * a row whose text differs by a single character does nothing when clicked.
         */
        val MANAGE_SUBSCRIPTION = "Manage Subscription"
        val VIDEO_GUIDE = "Video Guide"
        val EMAIL_DEVELOPER = "Email Developer"
        val PRIVACY_POLICY = "Privacy Policy"
        val DISCLAIMER = "Disclaimer"
        val DISCLAIMER_TEXT = "The plans and boundaries shown in this app are for reference only. They are not " +
            "legal documents and may be outdated or inaccurate; check with the planning authority before relying on them."

        val MANAGE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions?package=com.dalrenex.gis"
        val VIDEO_GUIDE_URL = "https://www.example.com/video-guide"
        val PRIVACY_POLICY_URL = "https://www.example.com/privacy-policy"
        val DEVELOPER_EMAIL = "developer@example.com"

        // Intent extra key telling the map screen which screen opened it, and that screen's value
        val FROM = "FROM"
        /**
         * viewMapOnlyWithGPS compares the FROM extra with this value to decide whether the map
         * screen turns billing on.
         */
        val MAIN_ACTIVITY = "MainActivity"
        /**
         * This is the database node that plan layers are read from; the tests write their plan
         * records under DPURL/.
         */
        val DP_URL_DATABASE_NAME = "DPURL"
        /**
         * This is the one-time (in-app) product bought from the map screen's buy button. It is
         * consumed after purchase, so it can be bought again.
         */
        val GPS_PRODUCT_ID = "gps_location"
        val zIndexDP = 1f
        val MAX_ZOOM_FOR_DP = 21
        val MIN_ZOOM_FOR_DP = 10

        /**
         * A subscription's product id names its district before the first '_': "solapur_dp" gives "Solapur".
         */
        fun getDistrictName(productId: String): String =
            productId.substringBefore('_').replaceFirstChar(Char::uppercaseChar)

        // Each entry is one line: space-separated "lng,lat,0" points
        fun kmlReplaceSolapurVillageBoundary() = arrayListOf(
            "75.870,17.650,0 75.890,17.655,0 75.905,17.671,0 75.902,17.690,0",
            "75.905,17.671,0 75.925,17.668,0 75.941,17.684,0",
            "75.902,17.690,0 75.921,17.698,0 75.941,17.684,0"
        )

        fun kmlReplaceSolapurArchaelogicalLines() = arrayListOf(
            "75.896,17.661,0 75.899,17.663,0 75.903,17.662,0",
            "75.911,17.672,0 75.914,17.675,0 75.918,17.673,0 75.916,17.670,0"
        )

        fun kmlReplaceSolapurTPScheme() = arrayListOf(
            "75.860,17.610,0 75.880,17.612,0 75.884,17.630,0 75.863,17.628,0 75.860,17.610,0",
            "75.920,17.640,0 75.945,17.642,0 75.947,17.661,0 75.921,17.659,0"
        )
    }
}

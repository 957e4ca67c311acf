/*
 * Keeps tile overlays for a set of polygon regions on a Google map, and runs the subscription
 * purchase flow that lifts the zoom cap on those regions. loadTiles is the entry point. It wires
 * the subscribe button, rebuilds the billing client, records the visible bounds and camera centre,
 * starts the repository read and background tasks, then launches CheckPolygonVisibilityTask.
 * Region records become parallel lists of polygons and tile URL templates. loadDPTilesAsync then
 * adds or removes one overlay per index, following the toLoadTheDPMaporNot flags and recording
 * each result in isDPTileLoaded and DPtileOverlaysHashmap. Purchases fill purchasedItem, which
 * sets mapisSubscribed, the zoom cap and the status text.
 */
package com.dalrenex.gis

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import geometry.Polygon
import geometry.PolygonBuilder
import geometry.Vertex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * The map and the Activity are reached through !! and casts: finalGoogleMap1 must be non-null
 * before loadTiles, and purchase flows need an Activity context. enableBilling chooses the
 * database name in loadTiles and the owner filter in showOnlyOwnedMaps.
 */
class TileOverlayManager(var context: Context, var finalGoogleMap1: GoogleMap?, var enableBilling: Boolean) : PurchasesUpdatedListener, ProductDetailsResponseListener {
    /**
     * Keys are the tile URL templates from DPURLLinkArrayList. Two regions with the same link
     * therefore share one entry, and the later overlay replaces the earlier one in the map.
     */
    var DPtileOverlaysHashmap: HashMap<String, TileOverlayZoomData> = HashMap()
    /**
     * loadDPTilesAsync indexes this array by the same position as DPPolygonArraylist,
     * DPURLLinkArrayList and dpFireBaseData. It must be assigned and at least as long as
     * DPPolygonArraylist before that runs.
     */
    lateinit var toLoadTheDPMaporNot: Array<Boolean?>
    /**
     * Holds true for each index whose overlay is currently on the map. An entry is set before the
     * overlay is added and cleared when the overlay is removed.
     */
    lateinit var isDPTileLoaded: Array<Boolean?>
    /**
     * Stored as Float and widened again for centerOfMap, so the centre keeps only float precision,
     * about seven significant digits.
     */
    var CenterLatitude = 0f
    var CenterLongitude = 0f
    /**
     * Assigned only in loadTiles. isVertexofPolyintheView dereferences it with !!, so loadTiles
     * must have run first.
     */
    var bounds: LatLngBounds? = null
    /**
     * Makes the three background tasks in loadTiles start once per manager, however often
     * loadTiles is called.
     */
    var codeRunOnce = false
    /**
     * Applied to each new overlay in overlayPlanInLayers and to existing ones in
     * updateAllTilestransperancys.
     */
    var manualTransperancy = 0.5f
    var DPRunOnce = false
    var firebaseRepository: FirebaseRepository? = null
    var textView_subscription_status: TextView? = null
    var centerOfMap: Vertex? = null
    /**
     * Compared with the integer part of zoomalevelAtwhichToAskFees to decide whether the
     * subscription layout shows.
     */
    var zoomLevel = 0
    /**
     * Set by showSubscriptionText to the first unpurchased product seen. The subscribe button and
     * refreshSubscriptionText read it.
     */
    private var PURCHASE_ID_TO_PURCHASE = ""
    @JvmField
    var billingClient: BillingClient? = null
    var ownerEmail = ""
    /**
     * Product IDs of purchased subscriptions, filled without duplicates by handlePurchases and
     * checked by showSubscriptionText.
     */
    var purchasedItem = ArrayList<String>()
    private var mapisSubscribed = false
    /**
     * Unsubscribed regions get this as their maximum zoom preference. Subscribed ones get 21.
     */
    var zoomalevelAtwhichToAskFees = 15f
    lateinit var buttonSubscription: Button
    var DPURLLinkArrayList = ArrayList<String>()
    var DPPolygonArraylist = ArrayList<Polygon>()
    /**
     * The full tile URL is this base plus the record's link plus commonSuffix. For example, a
     * template ending "/abc/%3$s/%1$s/%2$s.png" formatted with x=100, y=200, zoom=15 gives
     * "/abc/15/100/200.png".
     */
    var amazonAWSLink = "https://s3.ap-south-1.amazonaws.com/tiles.example"
    // Format arguments: 1 = x, 2 = y, 3 = zoom of the requested tile
    var commonSuffix = "%3\$s/%1\$s/%2\$s.png"
    @JvmField
    var dpFireBaseData: ArrayList<PropertyDetails?>? = ArrayList()
    /**
     * Starts at one past the last layer index, so loadDPTilesAsync runs before any layer is
     * chosen. Later it holds the dialog selection.
     */
    private var positionInSelectLayerButten = LayerNames.layer_name().size

    fun DPloadAsync() {
        // Each call builds a new scope on the default dispatcher, and nothing here keeps or
        // cancels it.
        val scope = CoroutineScope(Dispatchers.Default)

        scope.launch {
            CheckPolygonVisibilityTask(this@TileOverlayManager).run()
        }
    }


    /**
     * Appends one URL template and one polygon per record, so both lists stay index-aligned with
     * dpData. Any null record or null list throws.
     */
    fun generatePolygonFromFireBaseData(dpData: List<PropertyDetails?>?, urL_linkArrayList: ArrayList<String>, dp_Polygon_arraylist: ArrayList<Polygon>) {
        val listSize = dpData!!.size
        for (i in 0 until listSize) {
            val dpBoundary = dpData[i]!!.kml
            // The boundary text is split on single spaces into tokens such as "lon,lat,0" or ones
            // containing "close".
            val coOrdinateI = dpBoundary.toString().split(" ".toRegex()).toTypedArray()
            val polygonBuilder = getBuilder(coOrdinateI)
            urL_linkArrayList.add(amazonAWSLink + dpData[i]!!.link + commonSuffix)
            dp_Polygon_arraylist.add(polygonBuilder.build())
        }
    }


    /**
     * Builds the polygon from coordinate tokens in order. Each token other than a close marker
     * must hold at least two comma-separated numbers, or indexing strings[1] throws.
     */
    private fun getBuilder(coOrdinateI: Array<String>): PolygonBuilder {
        val polygonBuilder = PolygonBuilder()
        var given_cord = ""
        for (coOrdinate in coOrdinateI) {
            if (coOrdinate.contains("close")) {
                polygonBuilder.close()
            } else {
                // A trailing ",0" altitude is dropped before splitting, so "73.9,17.6,0" becomes
                // ["73.9","17.6"].
                val s = coOrdinate.removeSuffix(",0")
                val strings = s.split(",".toRegex()).toTypedArray()
                given_cord += "\n" + strings[1] + "," + strings[0]
                // Coordinates are swapped, so x is latitude and y is longitude: "73.9,17.6"
                // becomes Vertex(17.6, 73.9). isVertexofPolyintheView reads them the same way.
                polygonBuilder.addVertex(Vertex(strings[1].toDouble(), strings[0].toDouble()))
            }
        }
        return polygonBuilder
    }


    /**
     * The details arrive at BillingCallbackAdapter rather than onProductDetailsResponse.
     * onProductDetailsLoaded then launches the purchase flow for them.
     */
    fun initiatePurchase(PURCHASE_ID_TO_PURCHASE: String) {
        val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PURCHASE_ID_TO_PURCHASE)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        val finallist: List<QueryProductDetailsParams.Product> = listOf(product)
        val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                finallist
                        )
                        .build()
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams, BillingCallbackAdapter(this, 0))
    }

    private fun isDataAvailable() {
        // Shows the red message only when no region is flagged for loading. An empty flag array
        // also counts as no data.
        if (!toLoadTheDPMaporNot.contains(true)) {
            if (textView_subscription_status!!.visibility == View.GONE) {
                textView_subscription_status!!.visibility = View.VISIBLE
            }
            textView_subscription_status!!.text = "No Data Available"
            textView_subscription_status!!.setBackgroundColor(Color.RED)
        }
    }


    /**
     * Tests only the start vertex of each side and returns on the first one inside bounds. A
     * polygon that covers the whole view with all its vertices outside returns false.
     */
    fun isVertexofPolyintheView(polygon: Polygon): Boolean {
        val lineSegment = polygon.sides
        for (i in 0 until (polygon.sides.size)) {

            val vertex = lineSegment[i].start
            val checkPoint = LatLng(vertex.x, vertex.y)
            val southwest = bounds!!.southwest
            val northeast = bounds!!.northeast
            if (southwest.latitude <= checkPoint.latitude && checkPoint.latitude <= northeast.latitude) {
                // Longitude range may wrap around the antimeridian
                if ((southwest.longitude <= northeast.longitude) && (southwest.longitude <= checkPoint.longitude && checkPoint.longitude <= northeast.longitude) || ((southwest.longitude > northeast.longitude)) && ((southwest.longitude <= checkPoint.longitude || checkPoint.longitude <= northeast.longitude))) {
                    return true
                }
            }
        }
        return false
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        // On success the subscriptions are queried again, so purchasedItem is refreshed from the
        // billing client rather than from purchaseList.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            , BillingCallbackAdapter(this, 1))
            (context as? Activity)?.runOnUiThread(ActionRunnable(this, 2))
        } else {
            (context as? Activity)?.runOnUiThread(ActionRunnable(this, 3))
        }
    }

    /**
     * The second and third arguments arrive as max zoom and min zoom, in that order, from
     * overlayPlanInLayers.
     */
    private fun overlayTileProviders(PlandId: String, i: Int, w: Int): TileProvider {
        return FormattedTileProvider(this, i, w, PlandId, context)
    }

    fun billingClientEndConnection() {
        billingClient?.endConnection()
    }


    /**
     * Uses the first subscription offer. subscriptionOfferDetails must be non-null and non-empty,
     * and context must be an Activity, or this throws.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                .build()
        )

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()


        val billingResult = billingClient!!.launchBillingFlow(context as Activity, flowParams)

    }


    fun loadDPTilesAsync() {
        // Only runs when the selection is the first layer, the last ("all") layer, or the initial
        // out-of-range value. With five layer names, positions 0, 4 and the initial 5 pass, while
        // 1 to 3 skip.
        if (positionInSelectLayerButten >= LayerNames.layer_name().size - 1 || positionInSelectLayerButten == 0) {
            for (x in DPPolygonArraylist.indices) {
                if (toLoadTheDPMaporNot[x] == true) {
                    if (isDPTileLoaded[x] == false) {
                        // The flag is set before the overlay is created, so a repeat call skips
                        // this index.
                        isDPTileLoaded[x] = true
                        // Blank zIndex, maxZoom and minZoom fields fall back to AppConstants
                        // defaults. The min zoom is stored again beside the overlay.
                        DPtileOverlaysHashmap[DPURLLinkArrayList[x]] = TileOverlayZoomData(overlayPlanInLayers(finalGoogleMap1, DPURLLinkArrayList[x],
                                zIndexToFloat(dpFireBaseData!![x]!!.zIndex, AppConstants.zIndexDP),
                                zoomLevelInt(dpFireBaseData!![x]!!.maxZoom, AppConstants.MAX_ZOOM_FOR_DP),
                                zoomLevelInt(dpFireBaseData!![x]!!.minZoom, AppConstants.MIN_ZOOM_FOR_DP)), zoomLevelInt(dpFireBaseData!![x]!!.minZoom, AppConstants.MIN_ZOOM_FOR_DP))
                    }
                } else {
                    // Reached for each unflagged index, so the no-data check repeats per index.
                    isDataAvailable()
                    for (i in isDPTileLoaded.indices) {
                        if (isDPTileLoaded[x] == true && DPtileOverlaysHashmap.containsKey(DPURLLinkArrayList[x])) {
                            // Removing the overlay, dropping its map entry and clearing the flag
                            // together let a later pass add it again.
                            DPtileOverlaysHashmap[DPURLLinkArrayList[x]]!!.tileOverlay!!.remove()
                            DPtileOverlaysHashmap.remove(DPURLLinkArrayList[x])
                            isDPTileLoaded[x] = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread, since it reads the map projection and camera.
     */
    fun loadTiles(button: Button) {
        buttonSubscription = button
        buttonSubscription.setOnClickListener {
            context.vibrate(50)
            purchase(PURCHASE_ID_TO_PURCHASE)
            (context as? Activity)?.runOnUiThread(ActionRunnable(this, 1))
        }

        // Any previous billing client is closed before it is replaced, so only the newest one
        // stays connected.
        billingClient?.endConnection()
        billingClient = BillingClientImpl(context, this)

        bounds = finalGoogleMap1!!.projection.visibleRegion.latLngBounds
        CenterLatitude = finalGoogleMap1!!.cameraPosition.target.latitude.toFloat()
        CenterLongitude = finalGoogleMap1!!.cameraPosition.target.longitude.toFloat()
        centerOfMap = Vertex(CenterLatitude.toDouble(), CenterLongitude.toDouble())
        initializeBillingAndCheckForPurchasedItems()

        // With billing disabled, the repository is created with an empty database name.
        val dp_url_databasename = if (enableBilling) AppConstants.DP_URL_DATABASE_NAME else ""
        if (codeRunOnce == false) {
            codeRunOnce = true
            val list = listOf(Dot())

            CoroutineScope(Dispatchers.Default).launch {
                SolapurVillagePolylineTask(this@TileOverlayManager, list).run()
            }

            CoroutineScope(Dispatchers.Default).launch {
                ArchaeologicalLinesLambda(this@TileOverlayManager).execute()
            }

            CoroutineScope(Dispatchers.Default).launch {
                TpSchemeLinesLambda(this@TileOverlayManager, list).execute()
            }

        }

        // Each call made while DPRunOnce is false creates a new repository and reads the data
        // again.
        if (DPRunOnce == false) {
            val firebaseRepository2 = FirebaseRepository(dp_url_databasename)
            firebaseRepository = firebaseRepository2
            firebaseRepository2.readData(MapDataLoadListener(this))

        }

        // Runs on every call, after bounds and centerOfMap have been refreshed above.
        DPloadAsync()
    }

    /**
     * Left empty: initiatePurchase passes BillingCallbackAdapter as the listener, not this.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {

    }


    /**
     * Returns a new outer list holding one snapshot of the overlays. Their order follows HashMap
     * iteration, not insertion.
     */
    fun getTileOverlayArrayList(): ArrayList<ArrayList<TileOverlayZoomData>> {
        val tileOverlayArrayList = ArrayList<ArrayList<TileOverlayZoomData>>()
        tileOverlayArrayList.add(Collections.list(Collections.enumeration(DPtileOverlaysHashmap.values)))
        return tileOverlayArrayList

    }

    private fun initializeBillingAndCheckForPurchasedItems() {
        billingClient!!.startConnection(
                BillingSetupListener2(
                        this
                )
        )
    }


    /**
     * With billing, any record with a non-empty boundary is shown. Without billing, the owner must
     * also match ownerEmail or be "sample". A null record throws.
     */
    fun showOnlyOwnedMaps(propertyDetails: PropertyDetails?): Boolean {
        return if (enableBilling) {
            propertyDetails!!.kml != ""
        } else {
            propertyDetails!!.kml != "" && (propertyDetails.owner == ownerEmail || propertyDetails.owner == "sample")
        }
    }

    fun showSubscriptionText(i: Int, dpdata: List<PropertyDetails?>?) {
        // Checks the product ID of record i. On a miss, that ID becomes the one the button buys.
        if (!(purchasedItem.contains(dpdata!![i]!!.getproductPurchaseID()))) {
            mapisSubscribed = false
            PURCHASE_ID_TO_PURCHASE = dpdata[i]!!.getproductPurchaseID()
            (context as? Activity)?.runOnUiThread(ActionRunnable(this, 0))
        } else {
            mapisSubscribed = true
        }
    }

    fun updateSubscriptionTextandShowAlert() {
        if (mapisSubscribed == false) {
            // Caps zoom at the threshold. The subscription layout shows once zoomLevel reaches 15,
            // the integer part of 15f.
            finalGoogleMap1!!.setMaxZoomPreference(zoomalevelAtwhichToAskFees)
            if (textView_subscription_status!!.visibility == View.GONE) {
                textView_subscription_status!!.visibility = View.VISIBLE
            }
            textView_subscription_status!!.text = "Region is not Subscribed"
            textView_subscription_status!!.setBackgroundColor(Color.WHITE)

            (context as? Activity)?.runOnUiThread(
                    if (zoomLevel >= zoomalevelAtwhichToAskFees.toInt()) {
                        Runnable { viewMapOnlyWithGPS.subscriptionLayout.beVisible() }
                    } else {
                        Runnable { viewMapOnlyWithGPS.subscriptionLayout.beGone() }
                    })
        } else {
            (context as? Activity)?.runOnUiThread { viewMapOnlyWithGPS.subscriptionLayout.beGone() }
            finalGoogleMap1!!.setMaxZoomPreference(21f)
            if (textView_subscription_status!!.visibility == View.GONE) {
                textView_subscription_status!!.visibility = View.VISIBLE
            }
            textView_subscription_status!!.setBackgroundColor(Color.WHITE)
            textView_subscription_status!!.text = "Region is Subscribed"
        }
    }

    fun purchase(product_id: String) {
        // If the client is ready, details are queried at once. Otherwise a new client is connected
        // and PurchaseFlowListener carries product_id.
        if (billingClient!!.isReady) {
            initiatePurchase(product_id)
        } else {
            billingClient?.endConnection()
            billingClient = BillingClientImpl(context, this)
            billingClient!!.startConnection(PurchaseFlowListener(this, product_id))
        }
    }

    /**
     * Checks whether the zoom level z lies within the given zoom range.
     *
     * @param i       Tile's x co-ordinate
     * @param w       Tile's y co-ordinate
     * @param z       Tile's zoom level
     * @param maxZoom highest zoom level of the range
     * @param minZoom lowest zoom level of the range
     * @return true if z lies between minZoom and maxZoom
     */
    fun checkTileExists(i: Int, w: Int, z: Int, maxZoom: Int, minZoom: Int): Boolean {
        // The range is inclusive: with min 10 and max 18, z 18 passes and 19 fails. If minZoom
        // exceeds maxZoom, every z fails.
        return z in minZoom..maxZoom
    }

    fun create_dilogue_list_to_select_layer(context: Context?) {
        val list = ListView(context)
        // Dereferences context with !!, so a null context throws.
        val layerHelper = ToastHelper(context!!)
        val stringArray = LayerNames.layer_name()
        list.adapter = ArrayAdapter(context, R.layout.dplayoutselection, R.id.textView_phone, stringArray)
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Select Layer?")
        builder.setMessage("Available layers")
        builder.setCancelable(true)
        val selectLayer = builder.setView(list).create()
        selectLayer.show()
        list.setOnItemClickListener { parent, view, position, id ->
            positionInSelectLayerButten = position
            // Positions before the last show one layer. The last position shows all layers.
            if (position < LayerNames.layer_name().size - 1) {
                layerHelper.ShowOnlyLayarAtPosition(position, getTileOverlayArrayList(), manualTransperancy)
            } else {
                layerHelper.showAllLayers(getTileOverlayArrayList(), manualTransperancy)
            }
            selectLayer.dismiss()
        }
    }

    fun updateAllTilestransperancys(manualTransperancy: Float) {
        // Stored first so overlays added later use the same value.
        this.manualTransperancy = manualTransperancy
        for (i in getTileOverlayArrayList().indices) {

            updateTileOverlayTransparency(manualTransperancy, getTileOverlayArrayList()[i])
        }
    }

    fun updateTileOverlayTransparency(f1: Float, arrayList: ArrayList<TileOverlayZoomData>) {
        for (i in arrayList.indices) {
            arrayList[i].tileOverlay!!.transparency = f1
        }
    }

    fun overlayPlanInLayers(googleMap: GoogleMap?, Url: String, zIndex: Float, max_zoom: Int, min_zoom: Int): TileOverlay {
        val tile_provider = overlayTileProviders(Url, max_zoom, min_zoom)
        val u_options = TileOverlayOptions().tileProvider(tile_provider)
        // The overlay is added before transparency and zIndex are set. A null result from
        // addTileOverlay throws.
        val s_ = googleMap!!.addTileOverlay(u_options)!!
        s_.transparency = manualTransperancy
        s_.zIndex = zIndex
        return s_
    }

    /**
     * An empty string gives the default. Text that isn't a number throws NumberFormatException.
     * For example, "3" gives 3f.
     */
    fun zIndexToFloat(texttoFloat: String, zIndexDefault: Float): Float {
        return if (texttoFloat != "") {
            texttoFloat.toFloat()
        } else zIndexDefault
    }

    /**
     * Works like zIndexToFloat: "18" gives 18, "" gives the default, and other text throws.
     */
    fun zoomLevelInt(texttoInt: String, MaxZoomDefault: Int): Int {
        return if (texttoInt != "") {
            texttoInt.toInt()
        } else MaxZoomDefault
    }

    // Entry points of ActionRunnable and BillingCallbackAdapter, which run this class's callbacks
    companion object {
        @JvmStatic
        fun refreshSubscriptionText(owner: TileOverlayManager) {
            // The district name comes from the current PURCHASE_ID_TO_PURCHASE.
            owner.buttonSubscription.text = "Subscribe " + AppConstants.getDistrictName(owner.PURCHASE_ID_TO_PURCHASE) + " Region"
        }

        @JvmStatic
        fun onProcessingStarted(owner: TileOverlayManager) {
            // A disabled button doesn't run its click listener, so no new purchase starts until
            // onPurchaseCompleted or onSubscribeTextRefreshed re-enables it.
            owner.buttonSubscription.isEnabled = false
            owner.buttonSubscription.text = "Processing Payment\nPlease Wait..."
        }

        @JvmStatic
        fun onPurchaseCompleted(owner: TileOverlayManager) {
            owner.buttonSubscription.isEnabled = true
            viewMapOnlyWithGPS.subscriptionLayout.beGone()
            owner.context.makeToast("Thank you for Subscribing")
        }

        @JvmStatic
        fun onSubscribeTextRefreshed(owner: TileOverlayManager) {
            owner.buttonSubscription.isEnabled = true
            refreshSubscriptionText(owner)
        }

        @JvmStatic
        fun handlePurchases(owner: TileOverlayManager, billingResult: BillingResult, purchases: List<Purchase>) {
            for (i in purchases.indices) {
                // Any unacknowledged purchase gets an acknowledge request, whatever its state. The
                // result callback is empty.
                if (!purchases[i].isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchases[i].purchaseToken)
                            .build()
                    owner.billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { }
                }
                // Only purchased items are recorded, by their first product ID and without
                // duplicates.
                if ((purchases[i].purchaseState == Purchase.PurchaseState.PURCHASED) && !(owner.purchasedItem.contains(purchases[i].products[0]))) {
                    owner.purchasedItem.add(purchases[i].products[0])
                }
            }
        }

        @JvmStatic
        fun onProductDetailsLoaded(owner: TileOverlayManager, billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>) {
            // Starts one billing flow per returned detail. initiatePurchase queries a single
            // product.
            for (productDetails in productDetailsList) {
                owner.launchPurchaseFlow(productDetails)
            }
        }
    }
}

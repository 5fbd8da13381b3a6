/*
 * Holds the app's shared state in static fields of the Application subclass, so screens, listeners
 * and socket callbacks read and write the same values without passing them along. Android runs
 * onCreate once per process before any activity starts: it fetches system services, derives every
 * webservice address from the server_url string and builds the Socket.IO client without connecting
 * it. The static lists are created when the class loads and keep their contents for the life of
 * the process; after a process restart every field returns to its declared default. The two static
 * helpers use only appContext, the main looper and the clock.
 */
package com.app.javad.minapp;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.paykMotori_and_vanet_onlin.DriverInfo;
import com.app.javad.minapp.termenals.DestinationBusSheet;
import com.app.javad.minapp.termenals.OriginBusSheet;
import com.app.javad.minapp.termenals.OtobosTrip;
import com.app.javad.minapp.termenals.PassengerInfo;
import com.app.javad.minapp.termenals.StringPair;
import com.app.javad.minapp.termenals.TerminalEntry;
import com.app.javad.minapp.termenals.BiletInfo;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The app's process-wide state.
 */
public class G extends Application {

    // Process-wide objects, set in onCreate (appContext and currentActivity are then
    // overwritten by each screen with itself)
    public static Context appContext;
    /**
     * Not assigned in onCreate, so it is null until a screen stores itself here;
     * CallDriverClickListener starts its call intent through whatever activity this holds at click
     * time.
     */
    public static Activity currentActivity;
    /**
     * Built from the Application context in onCreate, so views inflated through it take the
     * application's theme rather than any activity's.
     */
    public static LayoutInflater layoutInflater;
    public static LocationManager locationManager;
    public static NotificationManager notificationManager;
    public static String externalStoragePath;
    /**
     * Nothing here opens a database, so this stays null until other code assigns it.
     */
    public static SQLiteDatabase database;
    /**
     * The single client built in onCreate and shared by every screen; Socket.IO's on() appends a
     * listener each time it is called and keeps it until off() removes it.
     */
    public static Socket socketClient;
    /** 1 once the socket is created; main_cardviewda binds its views only then. */
    public static int connectionState;
    /** 0 makes login_user delete the database file, so it stays 1. */
    public static int shouldResetDatabase = 1;
    public static int launchState;

    // Server addresses, built in onCreate from the server_url resource
    public static String baseUrl;
    /**
     * Image and icon addresses equal the bare server address, without the webservice/ segment that
     * every other address below receives.
     */
    public static String imageBaseUrl;
    public static String iconBaseUrl;
    public static String busBaseUrl;
    public static String busListUrl;
    public static String callReportUrl;
    public static String cardsUrl;
    public static String categoriesUrl;
    /**
     * The only address here that is a bare relative path with its own initializer; onCreate does
     * not rebuild it from baseUrl.
     */
    public static String destinationsPath = "webservice/destinationsPath/";
    public static String detailsUrl;
    public static String dispatchUrl;
    public static String fareSettingsUrl;
    public static String friendsUrl;
    public static String inviteCodeUrl;
    public static String productDetailsUrl;
    public static String productsUrl;
    public static String requestBaseUrl;
    public static String routeUrl;
    public static String sliderUrl;
    public static String subCategoriesUrl;
    public static String urlCountFactor;
    public static String urlCustomerOrders;
    public static String urlDateRequest;
    public static String urlSubmitFactor;
    public static String urlUserCodeRequest;

    // The logged-in user
    public static String userCode;
    public static String userName;
    public static String userAccess;
    public static String agencyCode;
    /**
     * Starts as the text "0" rather than null, so it can be compared with equals before anything
     * sets it.
     */
    public static String checkUser = "0";
    /**
     * Each list in G is created once when the class loads and is never replaced here, so every
     * screen shares the same instance.
     */
    public static ArrayList<String> userInfo = new ArrayList<>();
    public static ArrayList<ItemData> itemDataList = new ArrayList<>();
    /**
     * A static reference keeps this bitmap in memory until it is set to something else or the
     * process ends.
     */
    public static Bitmap avatarBitmap;
    public static String voiceQuery;

    // Home screen: cards, slider, sellers, news
    public static ArrayList<CardModel> cardList = new ArrayList<>();
    public static String selectedCardId;
    public static String cardImageUrl;
    public static String cardName;
    public static String cardStatus;
    public static String cardType;
    public static ArrayList<CardModel> sliderList = new ArrayList<>();
    public static ArrayList<String> sliderImages = new ArrayList<>();
    public static ArrayList<String> sliderTitles = new ArrayList<>();
    public static ArrayList<String> sliderSubtitles = new ArrayList<>();
    /**
     * Starts empty rather than null, so concatenating names onto it never yields the text "null".
     */
    public static String sliderImageNames = "";
    /** The home grid's queued cards, emptied by each home-data load. */
    public static List<PendingEntry> pendingEntries = new ArrayList<>();
    public static RecyclerView.Adapter pendingAdapter;
    public static ArrayList<CategoryInfo> categories = new ArrayList<>();
    public static int categoryCount;
    /**
     * Separate seller lists exist only for the suffixes 2, 3, 4, 7, 8, 9 and 10, plus
     * sellersNoCategory; there are none for 1, 5 or 6.
     */
    public static ArrayList<SellerItem> sellersCategory2 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersCategory3 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersCategory4 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersCategory7 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersCategory8 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersCategory9 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersCategory10 = new ArrayList<>();
    public static ArrayList<SellerItem> sellersNoCategory = new ArrayList<>();
    public static ArrayList<Marketer> selectedItems = new ArrayList<>();
    public static String selectedLatitude;
    public static String selectedLongitude;
    public static String selectedServiceArea;
    public static ArrayList<NewsItem> newsList = new ArrayList<>();
    public static int newsIndex;
    public static int hasNews;
    /**
     * News date and time start as the text "0", while the counters beside them start at the int
     * default 0.
     */
    public static String newsDate = "0";
    public static String newsTime = "0";
    public static int newsScrollPosition;
    public static int unreadCount;
    public static MediaPlayer notificationSound;
    public static String savedStatusCode;
    public static String dailyRequestLimit;

    // Sections opened by ActionRouter
    public static String sectionIds;
    public static String sectionParentIds;
    public static String sectionTitles;
    public static String sectionCodes;
    public static String sectionLeafFlags;
    public static String sectionPictures;
    public static String sectionColors;
    public static String sectionLinks;
    public static String sectionOrders;
    public static String sectionDescriptions;
    public static String sectionIcons;
    public static String sectionStates;
    public static String selectedMarketId;

    // Stores, products and the cart
    public static String marketId;
    public static String currentStoreId;
    public static String storeId;
    public static String type;
    public static String selectedStoreCategoryId;
    /**
     * Category and group ids start as "0", while marketId, currentStoreId, storeId, type and
     * selectedStoreCategoryId above start null.
     */
    public static String selectedCategoryId = "0";
    public static String selectedGroupId = "0";
    public static List<CategoryItem> categoryItems = new ArrayList<>();
    public static List<CategoryItem> mainCategories = new ArrayList<>();
    public static ArrayList<ListItemInfo> subCategories = new ArrayList<>();
    /**
     * Typed as List<Object>, so whatever reads an element must cast it back to the class that was
     * stored.
     */
    public static List<Object> products = new ArrayList<>();
    public static List<Object> details = new ArrayList<>();
    public static List<Product> discountItems = new ArrayList<>();
    public static List<MarketItem> marketItems = new ArrayList<>();
    public static List<mahsolat> productItems = new ArrayList<>();
    public static List<PreviewItem> previewItems = new ArrayList<>();
    public static int pageCount;
    public static int itemCount;
    public static int loadStep;
    /**
     * Three separate fields that all start null; setting one leaves the other two unchanged.
     */
    public static String maxAmount;
    public static String maxMablagh;
    public static String maxPrice;
    /**
     * Only showAmount of this trio starts as "1"; showMablagh and showPrice start null, while
     * showPrices and showProductDescription below also start as "1".
     */
    public static String showAmount = "1";
    public static String showMablagh;
    public static String showPrice;
    public static String showPrices = "1";
    public static String showProductDescription = "1";
    public static String displayMode = "0";
    public static String cartVisibilityFlag = "0";
    public static String sendArea;
    public static String sendTime;
    public static String timeErsal;
    public static String hazehehErsal;
    public static String deliveryTime;
    public static String deliveryCost;
    public static String deliveryType;
    public static String deliveryTimesJson;
    public static String storeRulesPage;
    /**
     * Three independent sets of four payment fields: payCash to payInPerson start "0",
     * pardakhtNaghdi to pardakhtHozori start null, and cashPaymentEnabled to
     * inPersonPaymentEnabled start "0".
     */
    public static String payCash = "0";
    public static String payCard = "0";
    public static String payOnline = "0";
    public static String payInPerson = "0";
    public static String pardakhtNaghdi;
    public static String pardakhtCartBanki;
    public static String pardakhtOnlin;
    public static String pardakhtHozori;
    public static String cashPaymentEnabled = "0";
    public static String posPaymentEnabled = "0";
    public static String onlinePaymentEnabled = "0";
    public static String inPersonPaymentEnabled = "0";
    public static ArrayList<CartItem> cartItems = new ArrayList<>();
    public static ArrayList<Fragment> cartFragments = new ArrayList<>();
    public static ArrayList<Fragment> fragmentStack = new ArrayList<>();
    public static ViewPager cartPager;
    public static FragmentPagerAdapter cartPagerAdapter;
    public static TextView totalPriceView;
    /**
     * Money totals are plain ints, so a sum beyond 2,147,483,647 wraps to a negative number
     * without any error.
     */
    public static int cartTotal;
    public static int totalPrice;
    public static int regularTotal;
    public static int discountSum;
    public static int discountTotal;
    public static int discountedTotal;
    public static int discountValue;
    /**
     * These amounts are kept as text; arithmetic on them needs Integer.parseInt first, and "0"
     * parses to 0.
     */
    public static String discountMinPurchase = "0";
    public static String minOrderAmount = "0";
    public static String maxFactorCount = "0";
    public static String fullAmount = "0";
    public static int baseFare;
    public static String shippingCost = "0";
    public static List<ShoppingItem> shoppingItems = new ArrayList<>();
    public static int dialogState;
    public static String trackingCode;
    public static String addressHint;
    public static ArrayList<AddressItem> addressList = new ArrayList<>();
    public static LinearLayout noItemLayout;

    // Photo studio
    public static String messageTitle;
    public static String messageSuccess;
    public static String messageText;

    // Map, taxi and couriers
    public static MapboxMap taxiMap;
    public static MapboxMap cedarMap;
    public static MapView mapView;
    public static Marker endMarker;
    /**
     * Assigned when class G is initialized; it holds the same LatLng object as MapCenter.center,
     * not a copy.
     */
    public static LatLng defaultLocation = MapCenter.center;
    public static LatLng pendingPoint;
    public static LatLng userPoint;
    public static String pendingAddress;
    public static View searchButton;
    public static FloatingActionButton gpsFab;
    public static DrawerLayout drawerLayout;
    public static FragmentManager fragmentManager;
    public static BottomSheetBehavior<LinearLayout> bottomSheet;
    public static BottomSheetBehavior<LinearLayout> carBottomSheet;
    public static TextView addressView;
    public static TextView priceText;
    /**
     * Doubles default to 0.0, which is itself a valid latitude and longitude, so the value alone
     * cannot mark a point as not chosen.
     */
    public static double selectedLat;
    public static double selectedLng;
    // -1: the map starts with the start marker following the camera (as RideRequestClickListener restarts it)
    public static int startMarkerState = -1;
    /**
     * Both marker states start at -1 instead of the int default 0.
     */
    public static int endMarkerState = -1;
    public static int rideMode;
    public static int driverFound;
    /**
     * Boxed doubles: reading a null element into a double throws NullPointerException.
     */
    public static ArrayList<Double> selectedPoints = new ArrayList<>();
    public static String pickupAddress;
    public static String dropoffAddress;
    public static int finalPrice;
    public static int taxiStartFare;
    public static int taxiFarePerKm;
    public static int roundTripFare;
    public static int stopFare;
    public static int meterFare;
    public static int bonusFlag;
    public static int bonusState;
    public static int colorMode;
    /**
     * Three separate lists; one index refers to the same entry in each only if they are always
     * filled together and in the same order.
     */
    public static ArrayList<String> driverIds = new ArrayList<>();
    public static ArrayList<String> socketIds = new ArrayList<>();
    public static ArrayList<String> ajansCodes = new ArrayList<>();
    public static ArrayList<SelectionInfo> agencyList = new ArrayList<>();
    public static ArrayList<SelectionInfo> selectedCancelItems = new ArrayList<>();
    public static String agencyDataStatus = "0";
    /**
     * Null until assigned; CallDriverClickListener builds "tel:" + this value, which gives
     * "tel:null" while it is unset.
     */
    public static String agencyDriverPhone;
    public static TextView ajansNameText;
    public static Button requestButton;
    public static String serviceCount = "0";
    public static int serviceStep;
    public static int serviceState;
    public static int serviceRequestState;
    public static int driverResponseState;
    public static int selectedCount;
    public static int retryState;
    public static String vehicleType;
    public static String rideType;
    public static ArrayList<DriverInfo> drivers = new ArrayList<>();
    /**
     * Starts empty, while the driver name, family and phone text fields below start null.
     */
    public static String driverImage = "";
    public static String driverNameText;
    public static String driverFamilyText;
    public static String driverTellText;
    public static MediaPlayer mediaPlayer;
    public static View controlView;
    public static ArrayList<ContactData> starLocations = new ArrayList<>();
    public static ArrayList<LinkData> services = new ArrayList<>();
    /**
     * Like products and details, these hold Object elements that readers must cast.
     */
    public static List<Object> friends = new ArrayList<>();
    public static List<Object> inviteCodes = new ArrayList<>();

    // Bus tickets
    public static ArrayList<TerminalEntry> terminalList = new ArrayList<>();
    public static List<Object> busItems = new ArrayList<>();
    public static ArrayList<StringPair> destinations = new ArrayList<>();
    public static ArrayList<OtobosTrip> busTripList = new ArrayList<>();
    public static ArrayList<PassengerInfo> passengers = new ArrayList<>();
    public static ArrayList<BiletInfo> bilets = new ArrayList<>();
    public static OriginBusSheet originPickerSheet;
    public static DestinationBusSheet destinationPickerSheet;
    public static TextView originView;
    public static TextView destinationView;
    public static int selectedOriginId;
    public static int selectedDestinationId;
    /**
     * Date, seat numbers and seat indexes start empty rather than null, so they can be appended to
     * at once.
     */
    public static String selectedDate = "";
    public static String reserveTimeStatus = "0";
    public static String selectedTripId;
    public static String selectedUserId;
    public static String selectedUserName;
    public static String seatNumbers = "";
    public static String selectedSeatIndexes = "";
    /**
     * Percent and amount values are text starting as "0"; discountType starts empty.
     */
    public static String servicePercent = "0";
    public static String discountPercent = "0";
    public static String discountAmount = "0";
    public static String discountType = "";
    public static String busModel;
    public static String companyName;
    public static String tripNameMabda;
    public static String tripNameMaghsad;
    public static String tripMabda;
    public static String tripMaghsad;
    public static String tripDate;
    public static String tripTime;
    /**
     * Price and count start as "0", while the trip names, places, date and time above start null.
     */
    public static String tripMablagh = "0";
    public static String tripCount = "0";

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so anything reached from the later steps of onCreate can already read
        // appContext.
        appContext = this;
        // The home grid's adapter must exist before the home-data load queues the cards.
        PendingItems.init();
        layoutInflater = LayoutInflater.from(this);
        // getSystemService returns Object, hence the casts; the service name constants are
        // inherited from Context.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // getExternalFilesDir(null) gives the top of the app-specific external files directory,
        // which Android removes on uninstall; only its path string is kept.
        externalStoragePath = getExternalFilesDir(null).getAbsolutePath();

        // Every address comes from the server_url setting: baseUrl + "webservice/<field>/"
        baseUrl = getString(R.string.server_url);
        // Chained assignment runs right to left, so both fields get the same string.
        imageBaseUrl = iconBaseUrl = baseUrl;
        // With server_url S, ws is S + "webservice/" and cardsUrl becomes S +
        // "webservice/cardsUrl/"; S must end in a slash or the path segments run together.
        String ws = baseUrl + "webservice/";
        busBaseUrl = ws + "busBaseUrl/";
        busListUrl = ws + "busListUrl/";
        callReportUrl = ws + "callReportUrl/";
        cardsUrl = ws + "cardsUrl/";
        categoriesUrl = ws + "categoriesUrl/";
        detailsUrl = ws + "detailsUrl/";
        dispatchUrl = ws + "dispatchUrl/";
        fareSettingsUrl = ws + "fareSettingsUrl/";
        friendsUrl = ws + "friendsUrl/";
        inviteCodeUrl = ws + "inviteCodeUrl/";
        productDetailsUrl = ws + "productDetailsUrl/";
        productsUrl = ws + "productsUrl/";
        requestBaseUrl = ws + "requestBaseUrl/";
        routeUrl = ws + "routeUrl/";
        sliderUrl = ws + "sliderUrl/";
        subCategoriesUrl = ws + "subCategoriesUrl/";
        urlCountFactor = ws + "urlCountFactor/";
        urlCustomerOrders = ws + "urlCustomerOrders/";
        urlDateRequest = ws + "urlDateRequest/";
        urlSubmitFactor = ws + "urlSubmitFactor/";
        urlUserCodeRequest = ws + "urlUserCodeRequest/";

        // Created here, connected by login_user; a socket of its own, not one cached by an
        // earlier start of the app in this process. It speaks WebSocket from the start: the
        // replacement server's switch from long polling can stall on a busy machine.
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{io.socket.engineio.client.transports.WebSocket.NAME};
        try {
            // IO.socket only parses socket_url and builds the client; no connection is opened at
            // this point.
            socketClient = IO.socket(getString(R.string.socket_url), options);
            // Set only after the client is built, since a bad URI throws before reaching this
            // line.
            connectionState = 1;
        } catch (java.net.URISyntaxException e) {
            // Rethrown unchecked so a malformed socket_url stops start-up instead of leaving
            // socketClient null.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows a short toast from any thread: a socket or network thread has no looper of its own,
     * and the current activity may be gone, so it is posted to the main thread with appContext.
     */
    public static void toastOnMainThread(final String text) {
        // A fresh Handler on the main looper per call; post returns at once and the toast shows
        // later, with text captured by the lambda.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> android.widget.Toast.makeText(appContext, text, android.widget.Toast.LENGTH_SHORT).show());
    }

    /**
     * Today's Jalali date as "yyyy/M/d" under "date" and the time as "H:mm" under "time".
     */
    public static JSONObject buildDateTimeParams() {
        // The calendar=persian keyword makes YEAR, MONTH and DAY_OF_MONTH Jalali fields for the
        // current moment.
        Calendar now = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        JSONObject params = new JSONObject();
        try {
            // MONTH counts from 0, hence the +1; nothing is padded, so year 1403, MONTH 4 and day
            // 9 give "1403/5/9".
            params.put("date", now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH));
            // Hours unpadded, minutes padded to two digits: 9 h 5 min gives "9:05", 14 h 30 min
            // gives "14:30".
            params.put("time", now.get(Calendar.HOUR_OF_DAY) + ":" + String.format(java.util.Locale.US, "%02d", now.get(Calendar.MINUTE)));
        } catch (JSONException e) {
            // JSONException is checked; wrapping it lets callers use this method without a try
            // block.
            throw new IllegalStateException(e);
        }
        // Each call returns a new object, so callers may add their own keys to it.
        return params;
    }
}

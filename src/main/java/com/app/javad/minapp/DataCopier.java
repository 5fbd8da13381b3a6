package com.app.javad.minapp;

import android.content.Context;

import com.app.javad.minapp.paykMotori_and_vanet_onlin.DriverInfo;
import com.app.javad.minapp.clips_honarmandan.Artisan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each copier builds new entry objects field by field from a MtaxiApplication static list. Later
 * adds or removes in the source do not change a returned list, but the field values are the same
 * references. An empty source gives an empty list, never null.
 */
public class DataCopier {
    private static Random random = new Random();

    /**
     * Always returns 20 items titled "demo 0" to "demo 19", each with an empty imageUrl.
     */
    public static List<Artisan> createDummyDList(Context ctx) {
        List<Artisan> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Artisan item = new Artisan();
            item.imageUrl = "";
            item.title = "demo " + i;
            items.add(item);
        }
        return items;
    }

    /**
     * Copies id, title, imageUrl, phone, name, price and description.
     */
    public static List<TaxiItemInfo> copyTaxiItemList(Context ctx) {
        List<TaxiItemInfo> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.taxiItems.size(); i++) {
            TaxiItemInfo entry = new TaxiItemInfo();
            entry.id = MtaxiApplication.taxiItems.get(i).id;
            entry.title = MtaxiApplication.taxiItems.get(i).title;
            entry.imageUrl = MtaxiApplication.taxiItems.get(i).imageUrl;
            entry.phone = MtaxiApplication.taxiItems.get(i).phone;
            entry.name = MtaxiApplication.taxiItems.get(i).name;
            entry.price = MtaxiApplication.taxiItems.get(i).price;
            entry.description = MtaxiApplication.taxiItems.get(i).description;
            result.add(entry);
        }
        return result;
    }

    /**
     * Copies only carType, phone, name and imageUrl; DriverAdapter shows a row only when its
     * carType is the chosen one.
     */
    public static List<DriverInfo> copyDriverList(Context ctx) {
        List<DriverInfo> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.drivers.size(); i++) {
            DriverInfo entry = new DriverInfo();
            entry.carType = MtaxiApplication.drivers.get(i).carType;
            entry.phone = MtaxiApplication.drivers.get(i).phone;
            entry.name = MtaxiApplication.drivers.get(i).name;
            entry.imageUrl = MtaxiApplication.drivers.get(i).imageUrl;
            result.add(entry);
        }
        return result;
    }

    /**
     * Copies one MarketItem per source entry, in the same order.
     */
    public static List<MarketItem> copyMarketItemList(Context ctx) {
        List<MarketItem> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.marketItems.size(); i++) {
            MarketItem entry = new MarketItem();
            entry.address = MtaxiApplication.marketItems.get(i).address;
            entry.id = MtaxiApplication.marketItems.get(i).id;
            entry.name = MtaxiApplication.marketItems.get(i).name;
            entry.phone = MtaxiApplication.marketItems.get(i).phone;
            entry.showAmount = MtaxiApplication.marketItems.get(i).showAmount;
            entry.deliveryArea = MtaxiApplication.marketItems.get(i).deliveryArea;
            entry.type = MtaxiApplication.marketItems.get(i).type;
            entry.status = MtaxiApplication.marketItems.get(i).status;
            entry.deliveryTime = MtaxiApplication.marketItems.get(i).deliveryTime;
            entry.maxAmount = MtaxiApplication.marketItems.get(i).maxAmount;
            entry.description = MtaxiApplication.marketItems.get(i).description;
            entry.imageUrl = MtaxiApplication.marketItems.get(i).imageUrl;
            result.add(entry);
        }
        return result;
    }

    // A group id of "0" means no group filter: every product is taken
    public static List<ServiceInfo> copyServiceListForMarket(Context ctx) {
        List<ServiceInfo> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.productItems.size(); i++) {
            mahsolat entry;
            // A product with a null groupId throws NullPointerException here.
            if (MtaxiApplication.productItems.get(i).groupId.equals(MtaxiApplication.selectedGroupId)) {
                entry = new mahsolat();
            } else if (MtaxiApplication.selectedGroupId != "0") {
                continue;
            } else {
                entry = new mahsolat();
            }
            // The entry gets the selected group id, not the product's own. For example, with "3"
            // selected and 2 of 5 products in group "3", the result has 2 entries, each with
            // groupId "3".
            entry.groupId = MtaxiApplication.selectedGroupId;
            entry.price = MtaxiApplication.productItems.get(i).price;
            entry.name = MtaxiApplication.productItems.get(i).name;
            entry.id = MtaxiApplication.productItems.get(i).id;
            entry.discount = MtaxiApplication.productItems.get(i).discount;
            entry.description = MtaxiApplication.productItems.get(i).description;
            entry.imageUrl = MtaxiApplication.productItems.get(i).imageUrl;
            entry.unit = MtaxiApplication.productItems.get(i).unit;
            entry.stock = MtaxiApplication.productItems.get(i).stock;
            entry.date = MtaxiApplication.productItems.get(i).date;
            entry.status = MtaxiApplication.productItems.get(i).status;
            entry.type = MtaxiApplication.productItems.get(i).type;
            entry.storeId = MtaxiApplication.productItems.get(i).storeId;
            entry.size = MtaxiApplication.productItems.get(i).size;
            entry.specialDiscount = MtaxiApplication.productItems.get(i).specialDiscount;
            entry.code = MtaxiApplication.productItems.get(i).code;
            entry.discountPercent = MtaxiApplication.productItems.get(i).discountPercent;
            entry.images = MtaxiApplication.productItems.get(i).images;
            entry.likeCount = MtaxiApplication.productItems.get(i).likeCount;
            result.add(entry);
        }
        return result;
    }

    /**
     * Latitude and longitude are copied as they are, with no conversion.
     */
    public static List<AddressItem> copyAddressList(Context ctx) {
        List<AddressItem> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.addressItems.size(); i++) {
            AddressItem entry = new AddressItem();
            entry.title = MtaxiApplication.addressItems.get(i).title;
            entry.id = MtaxiApplication.addressItems.get(i).id;
            entry.address = MtaxiApplication.addressItems.get(i).address;
            entry.phone = MtaxiApplication.addressItems.get(i).phone;
            entry.latitude = MtaxiApplication.addressItems.get(i).latitude;
            entry.longitude = MtaxiApplication.addressItems.get(i).longitude;
            entry.description = MtaxiApplication.addressItems.get(i).description;
            entry.name = MtaxiApplication.addressItems.get(i).name;
            entry.family = MtaxiApplication.addressItems.get(i).family;
            entry.tell = MtaxiApplication.addressItems.get(i).tell;
            entry.lat = MtaxiApplication.addressItems.get(i).lat;
            entry.lng = MtaxiApplication.addressItems.get(i).lng;
            result.add(entry);
        }
        return result;
    }

    /**
     * Copies one PreviewItem per source entry, in the same order.
     */
    public static List<PreviewItem> copyPreviewItemList(Context ctx) {
        List<PreviewItem> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.previewItems.size(); i++) {
            PreviewItem entry = new PreviewItem();
            entry.discount = MtaxiApplication.previewItems.get(i).discount;
            entry.count = MtaxiApplication.previewItems.get(i).count;
            entry.id = MtaxiApplication.previewItems.get(i).id;
            entry.price = MtaxiApplication.previewItems.get(i).price;
            entry.description = MtaxiApplication.previewItems.get(i).description;
            entry.imageUrl = MtaxiApplication.previewItems.get(i).imageUrl;
            entry.title = MtaxiApplication.previewItems.get(i).title;
            entry.date = MtaxiApplication.previewItems.get(i).date;
            entry.status = MtaxiApplication.previewItems.get(i).status;
            result.add(entry);
        }
        return result;
    }

    public static List<ServiceInfo> copyServiceListForMarketAndCategory(Context ctx) {
        List<ServiceInfo> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.productItems.size(); i++) {
            mahsolat entry;
            // A product matches only when both its categoryId and its groupId equal the selected
            // ones. A null categoryId throws NullPointerException.
            if (MtaxiApplication.productItems.get(i).categoryId.equals(MtaxiApplication.selectedCategoryId) && MtaxiApplication.selectedGroupId.equals(MtaxiApplication.productItems.get(i).groupId)) {
                entry = new mahsolat();
            } else if (MtaxiApplication.selectedGroupId != "0") {
                continue;
            } else {
                entry = new mahsolat();
            }
            // As in copyServiceListForMarket, groupId is the selected id, not the product's own.
            entry.groupId = MtaxiApplication.selectedGroupId;
            entry.price = MtaxiApplication.productItems.get(i).price;
            entry.name = MtaxiApplication.productItems.get(i).name;
            entry.id = MtaxiApplication.productItems.get(i).id;
            entry.discount = MtaxiApplication.productItems.get(i).discount;
            entry.description = MtaxiApplication.productItems.get(i).description;
            entry.imageUrl = MtaxiApplication.productItems.get(i).imageUrl;
            entry.unit = MtaxiApplication.productItems.get(i).unit;
            entry.stock = MtaxiApplication.productItems.get(i).stock;
            entry.date = MtaxiApplication.productItems.get(i).date;
            entry.status = MtaxiApplication.productItems.get(i).status;
            entry.type = MtaxiApplication.productItems.get(i).type;
            entry.storeId = MtaxiApplication.productItems.get(i).storeId;
            entry.size = MtaxiApplication.productItems.get(i).size;
            entry.specialDiscount = MtaxiApplication.productItems.get(i).specialDiscount;
            entry.code = MtaxiApplication.productItems.get(i).code;
            entry.discountPercent = MtaxiApplication.productItems.get(i).discountPercent;
            entry.images = MtaxiApplication.productItems.get(i).images;
            entry.likeCount = MtaxiApplication.productItems.get(i).likeCount;
            result.add(entry);
        }
        return result;
    }

    /**
     * The store's special-discount products, for the store front's discount row.
     */
    public static List<Product> copyMcList(Context ctx) {
        List<Product> result = new ArrayList<>();
        for (int i = 0; i < MtaxiApplication.discountItems.size(); i++) {
            result.add(MtaxiApplication.discountItems.get(i));
        }
        return result;
    }

    /**
     * The cart's lines in the order they were added; the entries are the cart's own.
     */
    public static List<ProductItem2> copyCartItemList(Context ctx) {
        return new ArrayList<>(MtaxiApplication.cartItems);
    }
}

/*
 * Copies the shared lists held as static fields on G into new lists for screens and adapters. Most
 * methods build every entry anew and copy only the fields they name. The two product copiers also
 * filter by the group id, and category id, selected on G. The discount and cart copiers put the
 * source's own entries into a new list, and createDummyArtisanList builds placeholder rows without
 * reading G. No method reads its Context argument.
 */
package com.app.javad.minapp;

import android.content.Context;

import com.app.javad.minapp.paykMotori_and_vanet_onlin.DriverInfo;
import com.app.javad.minapp.clips_honarmandan.Artisan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each copier builds new entry objects field by field from a G static list. Later
 * adds or removes in the source do not change a returned list, but the field values are the same
 * references. An empty source gives an empty list, never null.
 */
public class DataCopier {
    private static Random random = new Random();

    /**
     * Builds twenty placeholder artisans, titled "demo 0" through "demo 19", each with a blank
     * image URL; it reads neither G nor ctx.
     */
    public static List<Artisan> createDummyArtisanList(Context ctx) {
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
     * Copies image, title, imageUrl, phone, name, categoryId and storeId.
     */
    public static List<CategoryInfo> copyCategoryList(Context ctx) {
        List<CategoryInfo> result = new ArrayList<>();
        // The source size is read on each pass, so the source list must not change on another
        // thread while this loop runs.
        for (int i = 0; i < G.categories.size(); i++) {
            CategoryInfo entry = new CategoryInfo();
            entry.image = G.categories.get(i).image;
            entry.title = G.categories.get(i).title;
            entry.imageUrl = G.categories.get(i).imageUrl;
            entry.phone = G.categories.get(i).phone;
            entry.name = G.categories.get(i).name;
            entry.categoryId = G.categories.get(i).categoryId;
            entry.storeId = G.categories.get(i).storeId;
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
        // DriverInfo fields not named here keep their defaults in the copy.
        for (int i = 0; i < G.drivers.size(); i++) {
            DriverInfo entry = new DriverInfo();
            entry.carType = G.drivers.get(i).carType;
            entry.phone = G.drivers.get(i).phone;
            entry.name = G.drivers.get(i).name;
            entry.imageUrl = G.drivers.get(i).imageUrl;
            result.add(entry);
        }
        return result;
    }

    /**
     * Copies every market row with all twelve fields shown here, in source order and without
     * filtering.
     */
    public static List<MarketItem> copyMarketItemList(Context ctx) {
        List<MarketItem> result = new ArrayList<>();
        for (int i = 0; i < G.marketItems.size(); i++) {
            MarketItem entry = new MarketItem();
            entry.address = G.marketItems.get(i).address;
            entry.id = G.marketItems.get(i).id;
            entry.name = G.marketItems.get(i).name;
            entry.phone = G.marketItems.get(i).phone;
            entry.showAmount = G.marketItems.get(i).showAmount;
            entry.deliveryArea = G.marketItems.get(i).deliveryArea;
            entry.type = G.marketItems.get(i).type;
            entry.status = G.marketItems.get(i).status;
            entry.deliveryTime = G.marketItems.get(i).deliveryTime;
            entry.maxAmount = G.marketItems.get(i).maxAmount;
            entry.description = G.marketItems.get(i).description;
            entry.imageUrl = G.marketItems.get(i).imageUrl;
            result.add(entry);
        }
        return result;
    }

    // A group id of "0" means no group filter: every product is taken
    public static List<ServiceInfo> copyServiceListForMarket(Context ctx) {
        List<ServiceInfo> result = new ArrayList<>();
        for (int i = 0; i < G.productItems.size(); i++) {
            mahsolat entry;
            // With G.selectedGroupId "5", a product whose groupId is "5" is copied and one with
            // "3" falls through to the next check; a null product groupId throws
            // NullPointerException here.
            if (G.productItems.get(i).groupId.equals(G.selectedGroupId)) {
                entry = new mahsolat();
            } else if (G.selectedGroupId != "0") {
                continue;
            } else {
                entry = new mahsolat();
            }
            // Copies take the selected group id, so with "5" selected every entry carries "5",
            // whatever the source held.
            entry.groupId = G.selectedGroupId;
            entry.price = G.productItems.get(i).price;
            entry.name = G.productItems.get(i).name;
            entry.id = G.productItems.get(i).id;
            entry.discount = G.productItems.get(i).discount;
            entry.description = G.productItems.get(i).description;
            entry.imageUrl = G.productItems.get(i).imageUrl;
            entry.unit = G.productItems.get(i).unit;
            entry.stock = G.productItems.get(i).stock;
            entry.date = G.productItems.get(i).date;
            entry.status = G.productItems.get(i).status;
            entry.type = G.productItems.get(i).type;
            entry.storeId = G.productItems.get(i).storeId;
            entry.size = G.productItems.get(i).size;
            entry.specialDiscount = G.productItems.get(i).specialDiscount;
            entry.code = G.productItems.get(i).code;
            entry.discountPercent = G.productItems.get(i).discountPercent;
            // images is the same object the source product holds, so later changes to it show in
            // both.
            entry.images = G.productItems.get(i).images;
            entry.likeCount = G.productItems.get(i).likeCount;
            result.add(entry);
        }
        return result;
    }

    /**
     * Both coordinate pairs, latitude/longitude and lat/lng, are copied as separate fields.
     */
    public static List<AddressItem> copyAddressList(Context ctx) {
        List<AddressItem> result = new ArrayList<>();
        for (int i = 0; i < G.addressList.size(); i++) {
            AddressItem entry = new AddressItem();
            entry.title = G.addressList.get(i).title;
            entry.id = G.addressList.get(i).id;
            entry.address = G.addressList.get(i).address;
            entry.phone = G.addressList.get(i).phone;
            entry.latitude = G.addressList.get(i).latitude;
            entry.longitude = G.addressList.get(i).longitude;
            entry.description = G.addressList.get(i).description;
            entry.name = G.addressList.get(i).name;
            entry.family = G.addressList.get(i).family;
            entry.tell = G.addressList.get(i).tell;
            entry.lat = G.addressList.get(i).lat;
            entry.lng = G.addressList.get(i).lng;
            result.add(entry);
        }
        return result;
    }

    /**
     * Copies the nine preview fields of each item in source order, without filtering.
     */
    public static List<PreviewItem> copyPreviewItemList(Context ctx) {
        List<PreviewItem> result = new ArrayList<>();
        for (int i = 0; i < G.previewItems.size(); i++) {
            PreviewItem entry = new PreviewItem();
            entry.discount = G.previewItems.get(i).discount;
            entry.count = G.previewItems.get(i).count;
            entry.id = G.previewItems.get(i).id;
            entry.price = G.previewItems.get(i).price;
            entry.description = G.previewItems.get(i).description;
            entry.imageUrl = G.previewItems.get(i).imageUrl;
            entry.title = G.previewItems.get(i).title;
            entry.date = G.previewItems.get(i).date;
            entry.status = G.previewItems.get(i).status;
            result.add(entry);
        }
        return result;
    }

    public static List<ServiceInfo> copyServiceListForMarketAndCategory(Context ctx) {
        List<ServiceInfo> result = new ArrayList<>();
        for (int i = 0; i < G.productItems.size(); i++) {
            mahsolat entry;
            // Both ids must match: with category "7" and group "5" selected, a product with
            // category "7" and group "3" fails. A null product categoryId or a null
            // G.selectedGroupId throws NullPointerException.
            if (G.productItems.get(i).categoryId.equals(G.selectedCategoryId) && G.selectedGroupId.equals(G.productItems.get(i).groupId)) {
                entry = new mahsolat();
            } else if (G.selectedGroupId != "0") {
                continue;
            } else {
                entry = new mahsolat();
            }
            // As in copyServiceListForMarket, groupId is the selected id, not the product's own.
            entry.groupId = G.selectedGroupId;
            entry.price = G.productItems.get(i).price;
            entry.name = G.productItems.get(i).name;
            entry.id = G.productItems.get(i).id;
            entry.discount = G.productItems.get(i).discount;
            entry.description = G.productItems.get(i).description;
            entry.imageUrl = G.productItems.get(i).imageUrl;
            entry.unit = G.productItems.get(i).unit;
            entry.stock = G.productItems.get(i).stock;
            entry.date = G.productItems.get(i).date;
            entry.status = G.productItems.get(i).status;
            entry.type = G.productItems.get(i).type;
            entry.storeId = G.productItems.get(i).storeId;
            entry.size = G.productItems.get(i).size;
            entry.specialDiscount = G.productItems.get(i).specialDiscount;
            entry.code = G.productItems.get(i).code;
            entry.discountPercent = G.productItems.get(i).discountPercent;
            entry.images = G.productItems.get(i).images;
            entry.likeCount = G.productItems.get(i).likeCount;
            result.add(entry);
        }
        return result;
    }

    /**
     * The store's special-discount products, for the store front's discount row.
     */
    public static List<Product> copyDiscountItemList(Context ctx) {
        List<Product> result = new ArrayList<>();
        for (int i = 0; i < G.discountItems.size(); i++) {
            // The entries added are the Product objects from G.discountItems, not new ones.
            result.add(G.discountItems.get(i));
        }
        return result;
    }

    /**
     * The cart's lines in the order they were added; the entries are the cart's own.
     */
    public static List<CartItem> copyCartItemList(Context ctx) {
        // The ArrayList copy constructor takes a snapshot of the list, so later adds to or removes
        // from the cart do not change the result.
        return new ArrayList<>(G.cartItems);
    }
}

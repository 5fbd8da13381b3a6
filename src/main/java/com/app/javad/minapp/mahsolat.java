package com.app.javad.minapp;

/**
 * One product ("mahsol") of a store, as held in MtaxiApplication.productItems and copied by
 * DataCopier; categoryId and groupId are the filters DataCopier compares.
 */
public class mahsolat extends ServiceInfo {
}

package com.app.javad.minapp;

/**
 * One product ("mahsol") of a store, as held in G.productItems and copied by
 * DataCopier; categoryId and groupId are the filters DataCopier compares.
 */
public class mahsolat extends ServiceInfo {
}

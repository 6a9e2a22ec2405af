package ru.aldera.hivetaxidriverapp.network.rest;

/**
 * Body of profile/verify 1.1 when only the code is sent; the same shape as HRLoginCentralResult.
 */
public class HRVerifyResult extends HRLoginCentralResult {
}

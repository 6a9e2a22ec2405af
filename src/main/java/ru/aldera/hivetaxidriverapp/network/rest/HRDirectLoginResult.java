package ru.aldera.hivetaxidriverapp.network.rest;

/**
 * Body of profile/verify 1.1: result or error, either null when its key is absent; the same shape as
 * HRLoginCentralResult (the credentials come as identity and secret).
 */
public class HRDirectLoginResult extends HRLoginCentralResult {
}

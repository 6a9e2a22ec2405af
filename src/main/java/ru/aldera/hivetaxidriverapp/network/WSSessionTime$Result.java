package ru.aldera.hivetaxidriverapp.network;

/**
 * The same server time as the sign-in one.
 */
class WSSessionTime$Result extends WSSessionAuthTime$Result {
}

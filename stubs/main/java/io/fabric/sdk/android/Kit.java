// Stand-in for Fabric (not served by any registry): compile-time base type for the kits passed
// to Fabric.with. It has no members.
package io.fabric.sdk.android;

/**
 * Fabric's own Kit is generic and declares abstract getIdentifier and getVersion methods; this one
 * declares neither, so a subclass need implement nothing.
 */
public abstract class Kit {
}

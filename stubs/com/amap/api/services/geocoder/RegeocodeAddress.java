// Stand-in for AMap's RegeocodeAddress.
package com.amap.api.services.geocoder;

/**
 * Keeps only the formatted address.
 */
public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}

// Stand-in for com.amplitude.api.Revenue of the Amplitude legacy Android SDK (not served here):
// a revenue entry holding the price it is given; see Amplitude.getLoggedRevenues().
package com.amplitude.api;

public class Revenue {

    private double price;

    public Revenue setPrice(double price) {
        this.price = price;
        return this;
    }

    public double getPrice() {
        return price;
    }
}

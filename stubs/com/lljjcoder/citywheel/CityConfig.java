// Stand-in for the lljjcoder city picker's CityConfig: look and data options of the picker.
package com.lljjcoder.citywheel;

import android.graphics.Color;

public class CityConfig {
    /**
     * Only the province-city type exists here; the library also offers PRO (province only) and
     * PRO_CITY_DIS (with districts).
     */
    public enum WheelType {
        PRO_CITY
    }

    public final WheelType wheelType;
    public final int cancelTextColor, cancelTextSize, confirmTextColor, confirmTextSize;
    public final int titleTextSize, titleTextColor, titleBackgroundColor, lineColor, lineHeight;
    public final boolean showGAT, cityCyclic;

    CityConfig(Builder b) {
        wheelType = b.wheelType;
        cancelTextColor = b.cancelTextColor;
        cancelTextSize = b.cancelTextSize;
        confirmTextColor = b.confirmTextColor;
        confirmTextSize = b.confirmTextSize;
        titleTextSize = b.titleTextSize;
        titleTextColor = b.titleTextColor;
        titleBackgroundColor = b.titleBackgroundColor;
        lineColor = b.lineColor;
        lineHeight = b.lineHeight;
        showGAT = b.showGAT;
        cityCyclic = b.cityCyclic;
    }

    /**
     * The library's builder also takes a default province, city and district, a visible item count
     * and provinceCyclic/districtCyclic, which are absent here.
     */
    public static class Builder {
        private WheelType wheelType = WheelType.PRO_CITY;
        private int cancelTextColor = Color.BLACK, cancelTextSize = 16, confirmTextColor = Color.BLACK, confirmTextSize = 16;
        private int titleTextSize = 16, titleTextColor = Color.BLACK, titleBackgroundColor = Color.WHITE;
        private int lineColor = Color.LTGRAY, lineHeight = 1;
        private boolean showGAT, cityCyclic = true;

        public Builder setCityWheelType(WheelType type) {
            wheelType = type;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = Color.parseColor(color);
            return this;
        }

        public Builder cancelTextSize(int sp) {
            cancelTextSize = sp;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder confirmTextSize(int sp) {
            confirmTextSize = sp;
            return this;
        }

        public Builder titleTextSize(int sp) {
            titleTextSize = sp;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = Color.parseColor(color);
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = Color.parseColor(color);
            return this;
        }

        public Builder setLineColor(String color) {
            lineColor = Color.parseColor(color);
            return this;
        }

        public Builder setLineHeigh(int dp) {
            lineHeight = dp;
            return this;
        }

        /** Also list Hong Kong, Macau and Taiwan. */
        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}

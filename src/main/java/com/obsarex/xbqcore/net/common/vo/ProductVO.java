/*
 * Read-only product listing as decoded from server JSON. A product holds its display text, two
 * prices and a list of ProductFeatureVO. Each feature names itself through DescVO and says whether
 * it is limited by amount, by time, or both. Nothing here computes or validates; callers read the
 * getters to fill product rows.
 */
package com.obsarex.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product on sale, with the features it grants.
 */
public class ProductVO {
    private final String name;
    private final String description;
    /**
     * Both prices are BigDecimal, which keeps decimal amounts exact, e.g. 9.90 stays 9.90 rather
     * than becoming the nearest binary double.
     */
    private final BigDecimal oldPrice;
    private final BigDecimal price;
    private final List<ProductFeatureVO> productFeatures;

    public ProductVO(String name, String description, BigDecimal oldPrice, BigDecimal price,
                     List<ProductFeatureVO> productFeatures) {
        this.name = name;
        this.description = description;
        this.oldPrice = oldPrice;
        this.price = price;
        this.productFeatures = productFeatures;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    /**
     * One feature of a product: an optional amount limit and an optional validity of expireLength
     * expireUnits.
     */
    public static class ProductFeatureVO {
        private final DescVO feature;
        /**
         * limitAmount says whether an amount limit applies, and amountDesc is the text describing
         * it.
         */
        private final boolean limitAmount;
        private final String amountDesc;
        private final boolean limitExpireTime;
        private final int expireLength;
        private final DescVO expireUnit;

        public ProductFeatureVO(DescVO feature, boolean limitAmount, String amountDesc,
                                boolean limitExpireTime, int expireLength, DescVO expireUnit) {
            this.feature = feature;
            this.limitAmount = limitAmount;
            this.amountDesc = amountDesc;
            this.limitExpireTime = limitExpireTime;
            this.expireLength = expireLength;
            this.expireUnit = expireUnit;
        }

        public DescVO getFeature() {
            return feature;
        }

        public boolean isLimitAmount() {
            return limitAmount;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public boolean isLimitExpireTime() {
            return limitExpireTime;
        }

        public int getExpireLength() {
            return expireLength;
        }

        public DescVO getExpireUnit() {
            return expireUnit;
        }
    }

    /** A server enum as JSON, of which the text shown for it (desc) is read. */
    public static class DescVO {
        /**
         * Only desc is declared, so Gson ignores any other keys of the enum's JSON.
         */
        private final String desc;

        public DescVO(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}

package com.android.billingclient.api;

import java.util.HashSet;
import java.util.List;

/**
 * Stand-in for Google Play Billing's QueryProductDetailsParams: the products a
 * queryProductDetailsAsync call asks for.
 */
public final class QueryProductDetailsParams {
    public final List<Product> productList;

    QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The list is set by assigning this public raw field; the library's builder keeps it
         * private and takes it through setProductList.
         */
        public List productList;

        /** Checks, as the store does, that there are products and that all are of one type. */
        public QueryProductDetailsParams build() {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet<String> types = new HashSet<>();
            for (Object product : productList) {
                types.add(((Product) product).productType);
            }
            if (types.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            return new QueryProductDetailsParams(productList);
        }
    }

    /** One product asked for: its id and type. */
    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Both values are set by assigning these public fields; the library's builder uses
             * setProductId and setProductType instead.
             */
            public String productId;
            public String productType;

            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(productId, productType);
            }
        }
    }
}

package com.dalvanix.slyuopinproject.specific.car.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import java.util.List;

/**
 * A product page: flag true when it is a favourite.
 */
public class ProductData {
    private boolean flag;
    private ShoppProductsData products;
    private Evaluation evaluations;
    /** Detail image urls. */
    private List<String> particulars;

    public boolean isFlag() {
        return flag;
    }

    public ShoppProductsData getProducts() {
        return products;
    }

    public Evaluation getEvaluations() {
        return evaluations;
    }

    public List<String> getParticulars() {
        return particulars;
    }
}

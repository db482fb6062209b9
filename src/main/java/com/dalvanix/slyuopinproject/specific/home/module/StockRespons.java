package com.dalvanix.slyuopinproject.specific.home.module;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /ticket/searchPrice.action: the stock of each travel day.
 */
public class StockRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One day: date "yyyy-MM-dd", tickets left, price in fen. */
    public static class DataBean implements Serializable {
        private int quantity;
        private String date;
        private int salesPrice;

        public int getQuantity() {
            return quantity;
        }

        public String getDate() {
            return date;
        }

        public int getSalesPrice() {
            return salesPrice;
        }
    }
}

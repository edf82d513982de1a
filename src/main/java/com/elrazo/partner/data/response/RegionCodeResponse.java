/*
 * Models a three-level region tree inside the common envelope: provinces hold cities, cities hold
 * areas, and areas are leaves. Every level repeats the same short name and code fields, so code
 * walking the tree reads getN and getC at each depth and getS only on the first two.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区划：省（xzqhDm）下有市，市下有区县；n 为名称，c 为代码，s 为下级列表。
 */
public class RegionCodeResponse extends BaseResponse {

    private List<XzqhDm> xzqhDm;

    public List<XzqhDm> getXzqhDm() {
        return xzqhDm;
    }

    public static class XzqhDm implements Serializable {
        private String n;
        private String c;
        private List<City> s;

        public String getN() {
            return n;
        }

        public String getC() {
            return c;
        }

        public List<City> getS() {
            return s;
        }
    }

    public static class City implements Serializable {
        private String n;
        private String c;
        private List<Area> s;

        public String getN() {
            return n;
        }

        public String getC() {
            return c;
        }

        public List<Area> getS() {
            return s;
        }
    }

    /**
     * Leaf level: it has no s field, so the tree stops here.
     */
    public static class Area implements Serializable {
        private String n;
        private String c;

        public String getN() {
            return n;
        }

        public String getC() {
            return c;
        }
    }
}

/*
 * Holds the cloud location settings that are set from outside: the region, the proprietary-cloud
 * flag, a default Domain and the domains JSON. Each setter only stores its value here. The static
 * getDefaultCountryData builds a country list from a fixed table and needs no instance.
 */
package com.tuya.smart.android.base.provider;

import android.content.Context;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.user.bean.Domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the cloud is: the region, the default domain (api and mqtt addresses) and the domains of
 * all regions as JSON; plus the built-in country table.
 */
public class ApiUrlProvider {

    /**
     * Protected so subclasses can reach the context passed to the constructor.
     */
    protected final Context context;
    private String region;
    private boolean proprietaryCloud;
    private Domain defaultDomain;
    /**
     * Kept as the raw string given to setDomainJson; it is not parsed here.
     */
    private String domainJson;

    public ApiUrlProvider(Context context) {
        this.context = context;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void useProprietaryCloud(boolean proprietaryCloud) {
        this.proprietaryCloud = proprietaryCloud;
    }

    public void setDefaultDomain(Domain domain) {
        this.defaultDomain = domain;
    }

    public void setDomainJson(String domainJson) {
        this.domainJson = domainJson;
    }

    /** The built-in country table (abbreviation, Chinese and English name, calling code). */
    public static List<CountryBean> getDefaultCountryData() {
        // Each row holds five columns in CountryBean constructor order: abbreviation, Chinese
        // name, English name, calling code, romanized spelling.
        String[][] rows = {
                {"CN", "中国", "China", "86", "zhongguo"},
                {"US", "美国", "United States", "1", "meiguo"},
                {"CA", "加拿大", "Canada", "1", "jianada"},
                {"GB", "英国", "United Kingdom", "44", "yingguo"},
                {"DE", "德国", "Germany", "49", "deguo"},
                {"FR", "法国", "France", "33", "faguo"},
                {"IT", "意大利", "Italy", "39", "yidali"},
                {"ES", "西班牙", "Spain", "34", "xibanya"},
                {"NL", "荷兰", "Netherlands", "31", "helan"},
                {"RU", "俄罗斯", "Russia", "7", "eluosi"},
                {"IN", "印度", "India", "91", "yindu"},
                {"JP", "日本", "Japan", "81", "riben"},
                {"KR", "韩国", "South Korea", "82", "hanguo"},
                {"AU", "澳大利亚", "Australia", "61", "aodaliya"},
                {"BR", "巴西", "Brazil", "55", "baxi"},
                {"MX", "墨西哥", "Mexico", "52", "moxige"},
                {"HK", "中国香港", "Hong Kong", "852", "zhongguoxianggang"},
                {"TW", "中国台湾", "Taiwan", "886", "zhongguotaiwan"},
                {"SG", "新加坡", "Singapore", "65", "xinjiapo"},
                {"ZA", "南非", "South Africa", "27", "nanfei"},
        };
        // A new list on every call, so a caller can change it freely. Calling codes repeat: US and
        // CA both have "1", so a lookup by code alone can match two entries.
        List<CountryBean> list = new ArrayList<>();
        for (String[] r : rows) {
            list.add(new CountryBean(r[0], r[1], r[2], r[3], r[4]));
        }
        return list;
    }
}

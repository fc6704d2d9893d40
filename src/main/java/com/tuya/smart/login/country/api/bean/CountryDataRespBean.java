package com.tuya.smart.login.country.api.bean;

import com.tuyasmart.stencil.bean.login.CountryRespBean;

/**
 * A country as the cloud's country list gives it, with the one-letter keys the cached country
 * file keeps (read back as CountryRespBean).
 */
public class CountryDataRespBean extends CountryRespBean {
}

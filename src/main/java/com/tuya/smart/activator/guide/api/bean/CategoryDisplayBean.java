/*
 * Plain mutable holder of display strings, grouped by pairing type. Every group has the same five
 * parts, and five of the groups add a confirm text, giving 60 fields in all. Every field starts
 * null, and the class never fills, checks or derives a value. A screen must therefore treat a
 * missing text or address as absent and pick its own fallback.
 */
package com.tuya.smart.activator.guide.api.bean;

/**
 * What the reset/guide screens show for a product, per pairing type (field prefix: ez, ap,
 * zigsub, qc, nb, gprs, bt, wc for the wired gateway, sub433, qr, qccellular for a camera QR code
 * without Wi-Fi): the tip text and its icon, a video, a help page, the add button's text and, for
 * the Wi-Fi types, the text of the tip's confirm button.
 */
public class CategoryDisplayBean {
    /**
     * The ez group comes first of the eleven groups and sets the shared layout: tip, tip icon
     * address, video address, help address and add-button text. ez also has the optional sixth
     * field, TipConfirm.
     */
    private String ezTip;
    private String ezTipIconUrl;
    private String ezVideoUrl;
    private String ezHelpUrl;
    private String ezAddBtText;
    private String ezTipConfirm;
    /**
     * The ap group has the same six fields as ez, including TipConfirm.
     */
    private String apTip;
    private String apTipIconUrl;
    private String apVideoUrl;
    private String apHelpUrl;
    private String apAddBtText;
    private String apTipConfirm;
    /**
     * The zigsub group has only five fields, with no TipConfirm.
     */
    private String zigsubTip;
    private String zigsubTipIconUrl;
    private String zigsubVideoUrl;
    private String zigsubHelpUrl;
    private String zigsubAddBtText;
    /**
     * The qc group has six fields; like ez and ap, it carries a TipConfirm.
     */
    private String qcTip;
    private String qcTipIconUrl;
    private String qcVideoUrl;
    private String qcHelpUrl;
    private String qcAddBtText;
    private String qcTipConfirm;
    /**
     * The nb group has five fields and no TipConfirm.
     */
    private String nbTip;
    private String nbTipIconUrl;
    private String nbVideoUrl;
    private String nbHelpUrl;
    private String nbAddBtText;
    /**
     * The gprs group has five fields and no TipConfirm.
     */
    private String gprsTip;
    private String gprsTipIconUrl;
    private String gprsVideoUrl;
    private String gprsHelpUrl;
    private String gprsAddBtText;
    /**
     * The bt group has five fields and no TipConfirm.
     */
    private String btTip;
    private String btTipIconUrl;
    private String btVideoUrl;
    private String btHelpUrl;
    private String btAddBtText;
    /**
     * The wc group has six fields. Together with ez, ap, qc and qccellular, it is one of the five
     * groups that have a TipConfirm.
     */
    private String wcTip;
    private String wcTipIconUrl;
    private String wcVideoUrl;
    private String wcHelpUrl;
    private String wcAddBtText;
    private String wcTipConfirm;
    /**
     * The sub433 group has five fields and no TipConfirm.
     */
    private String sub433Tip;
    private String sub433TipIconUrl;
    private String sub433VideoUrl;
    private String sub433HelpUrl;
    private String sub433AddBtText;
    /**
     * The qr group has five fields and no TipConfirm.
     */
    private String qrTip;
    private String qrTipIconUrl;
    private String qrVideoUrl;
    private String qrHelpUrl;
    private String qrAddBtText;
    /**
     * The qccellular group is the last one and has six fields, including TipConfirm.
     */
    private String qccellularTip;
    private String qccellularTipIconUrl;
    private String qccellularVideoUrl;
    private String qccellularHelpUrl;
    private String qccellularAddBtText;
    private String qccellularTipConfirm;

    /**
     * The accessors come in getX/setX pairs, one pair per field, in the same group order as the
     * fields. Under the JavaBeans naming rule, the property names follow the accessor names.
     * Renaming a field together with its accessors therefore changes the property name that any
     * name-based mapping sees.
     */
    public String getEzTip() { return ezTip; }
    public void setEzTip(String ezTip) { this.ezTip = ezTip; }
    public String getEzTipIconUrl() { return ezTipIconUrl; }
    public void setEzTipIconUrl(String ezTipIconUrl) { this.ezTipIconUrl = ezTipIconUrl; }
    public String getEzVideoUrl() { return ezVideoUrl; }
    public void setEzVideoUrl(String ezVideoUrl) { this.ezVideoUrl = ezVideoUrl; }
    public String getEzHelpUrl() { return ezHelpUrl; }
    public void setEzHelpUrl(String ezHelpUrl) { this.ezHelpUrl = ezHelpUrl; }
    public String getEzAddBtText() { return ezAddBtText; }
    public void setEzAddBtText(String ezAddBtText) { this.ezAddBtText = ezAddBtText; }
    public String getEzTipConfirm() { return ezTipConfirm; }
    public void setEzTipConfirm(String ezTipConfirm) { this.ezTipConfirm = ezTipConfirm; }
    public String getApTip() { return apTip; }
    public void setApTip(String apTip) { this.apTip = apTip; }
    public String getApTipIconUrl() { return apTipIconUrl; }
    public void setApTipIconUrl(String apTipIconUrl) { this.apTipIconUrl = apTipIconUrl; }
    public String getApVideoUrl() { return apVideoUrl; }
    public void setApVideoUrl(String apVideoUrl) { this.apVideoUrl = apVideoUrl; }
    public String getApHelpUrl() { return apHelpUrl; }
    public void setApHelpUrl(String apHelpUrl) { this.apHelpUrl = apHelpUrl; }
    public String getApAddBtText() { return apAddBtText; }
    public void setApAddBtText(String apAddBtText) { this.apAddBtText = apAddBtText; }
    /**
     * The ap group's accessors end with TipConfirm, so ap exposes six pairs, like ez.
     */
    public String getApTipConfirm() { return apTipConfirm; }
    public void setApTipConfirm(String apTipConfirm) { this.apTipConfirm = apTipConfirm; }
    public String getZigsubTip() { return zigsubTip; }
    public void setZigsubTip(String zigsubTip) { this.zigsubTip = zigsubTip; }
    public String getZigsubTipIconUrl() { return zigsubTipIconUrl; }
    public void setZigsubTipIconUrl(String zigsubTipIconUrl) { this.zigsubTipIconUrl = zigsubTipIconUrl; }
    public String getZigsubVideoUrl() { return zigsubVideoUrl; }
    public void setZigsubVideoUrl(String zigsubVideoUrl) { this.zigsubVideoUrl = zigsubVideoUrl; }
    public String getZigsubHelpUrl() { return zigsubHelpUrl; }
    public void setZigsubHelpUrl(String zigsubHelpUrl) { this.zigsubHelpUrl = zigsubHelpUrl; }
    /**
     * The zigsub accessors end at AddBtText. There is no getZigsubTipConfirm, so code that reads a
     * confirm text by type has nothing to call for zigsub.
     */
    public String getZigsubAddBtText() { return zigsubAddBtText; }
    public void setZigsubAddBtText(String zigsubAddBtText) { this.zigsubAddBtText = zigsubAddBtText; }
    public String getQcTip() { return qcTip; }
    public void setQcTip(String qcTip) { this.qcTip = qcTip; }
    public String getQcTipIconUrl() { return qcTipIconUrl; }
    public void setQcTipIconUrl(String qcTipIconUrl) { this.qcTipIconUrl = qcTipIconUrl; }
    public String getQcVideoUrl() { return qcVideoUrl; }
    public void setQcVideoUrl(String qcVideoUrl) { this.qcVideoUrl = qcVideoUrl; }
    public String getQcHelpUrl() { return qcHelpUrl; }
    public void setQcHelpUrl(String qcHelpUrl) { this.qcHelpUrl = qcHelpUrl; }
    public String getQcAddBtText() { return qcAddBtText; }
    public void setQcAddBtText(String qcAddBtText) { this.qcAddBtText = qcAddBtText; }
    public String getQcTipConfirm() { return qcTipConfirm; }
    public void setQcTipConfirm(String qcTipConfirm) { this.qcTipConfirm = qcTipConfirm; }
    public String getNbTip() { return nbTip; }
    public void setNbTip(String nbTip) { this.nbTip = nbTip; }
    public String getNbTipIconUrl() { return nbTipIconUrl; }
    public void setNbTipIconUrl(String nbTipIconUrl) { this.nbTipIconUrl = nbTipIconUrl; }
    public String getNbVideoUrl() { return nbVideoUrl; }
    public void setNbVideoUrl(String nbVideoUrl) { this.nbVideoUrl = nbVideoUrl; }
    public String getNbHelpUrl() { return nbHelpUrl; }
    public void setNbHelpUrl(String nbHelpUrl) { this.nbHelpUrl = nbHelpUrl; }
    public String getNbAddBtText() { return nbAddBtText; }
    public void setNbAddBtText(String nbAddBtText) { this.nbAddBtText = nbAddBtText; }
    /**
     * The gprs accessors follow the five-part layout. The same holds for nb before them and bt
     * after them: none has a TipConfirm pair.
     */
    public String getGprsTip() { return gprsTip; }
    public void setGprsTip(String gprsTip) { this.gprsTip = gprsTip; }
    public String getGprsTipIconUrl() { return gprsTipIconUrl; }
    public void setGprsTipIconUrl(String gprsTipIconUrl) { this.gprsTipIconUrl = gprsTipIconUrl; }
    public String getGprsVideoUrl() { return gprsVideoUrl; }
    public void setGprsVideoUrl(String gprsVideoUrl) { this.gprsVideoUrl = gprsVideoUrl; }
    public String getGprsHelpUrl() { return gprsHelpUrl; }
    public void setGprsHelpUrl(String gprsHelpUrl) { this.gprsHelpUrl = gprsHelpUrl; }
    public String getGprsAddBtText() { return gprsAddBtText; }
    public void setGprsAddBtText(String gprsAddBtText) { this.gprsAddBtText = gprsAddBtText; }
    public String getBtTip() { return btTip; }
    public void setBtTip(String btTip) { this.btTip = btTip; }
    public String getBtTipIconUrl() { return btTipIconUrl; }
    public void setBtTipIconUrl(String btTipIconUrl) { this.btTipIconUrl = btTipIconUrl; }
    public String getBtVideoUrl() { return btVideoUrl; }
    public void setBtVideoUrl(String btVideoUrl) { this.btVideoUrl = btVideoUrl; }
    public String getBtHelpUrl() { return btHelpUrl; }
    public void setBtHelpUrl(String btHelpUrl) { this.btHelpUrl = btHelpUrl; }
    public String getBtAddBtText() { return btAddBtText; }
    public void setBtAddBtText(String btAddBtText) { this.btAddBtText = btAddBtText; }
    public String getWcTip() { return wcTip; }
    public void setWcTip(String wcTip) { this.wcTip = wcTip; }
    public String getWcTipIconUrl() { return wcTipIconUrl; }
    public void setWcTipIconUrl(String wcTipIconUrl) { this.wcTipIconUrl = wcTipIconUrl; }
    public String getWcVideoUrl() { return wcVideoUrl; }
    public void setWcVideoUrl(String wcVideoUrl) { this.wcVideoUrl = wcVideoUrl; }
    public String getWcHelpUrl() { return wcHelpUrl; }
    public void setWcHelpUrl(String wcHelpUrl) { this.wcHelpUrl = wcHelpUrl; }
    public String getWcAddBtText() { return wcAddBtText; }
    public void setWcAddBtText(String wcAddBtText) { this.wcAddBtText = wcAddBtText; }
    /**
     * getWcTipConfirm is the confirm text of the wc group and, like every getter here, returns
     * null until its setter is called.
     */
    public String getWcTipConfirm() { return wcTipConfirm; }
    public void setWcTipConfirm(String wcTipConfirm) { this.wcTipConfirm = wcTipConfirm; }
    public String getSub433Tip() { return sub433Tip; }
    public void setSub433Tip(String sub433Tip) { this.sub433Tip = sub433Tip; }
    public String getSub433TipIconUrl() { return sub433TipIconUrl; }
    public void setSub433TipIconUrl(String sub433TipIconUrl) { this.sub433TipIconUrl = sub433TipIconUrl; }
    public String getSub433VideoUrl() { return sub433VideoUrl; }
    public void setSub433VideoUrl(String sub433VideoUrl) { this.sub433VideoUrl = sub433VideoUrl; }
    public String getSub433HelpUrl() { return sub433HelpUrl; }
    public void setSub433HelpUrl(String sub433HelpUrl) { this.sub433HelpUrl = sub433HelpUrl; }
    public String getSub433AddBtText() { return sub433AddBtText; }
    public void setSub433AddBtText(String sub433AddBtText) { this.sub433AddBtText = sub433AddBtText; }
    public String getQrTip() { return qrTip; }
    public void setQrTip(String qrTip) { this.qrTip = qrTip; }
    public String getQrTipIconUrl() { return qrTipIconUrl; }
    public void setQrTipIconUrl(String qrTipIconUrl) { this.qrTipIconUrl = qrTipIconUrl; }
    public String getQrVideoUrl() { return qrVideoUrl; }
    public void setQrVideoUrl(String qrVideoUrl) { this.qrVideoUrl = qrVideoUrl; }
    public String getQrHelpUrl() { return qrHelpUrl; }
    public void setQrHelpUrl(String qrHelpUrl) { this.qrHelpUrl = qrHelpUrl; }
    public String getQrAddBtText() { return qrAddBtText; }
    public void setQrAddBtText(String qrAddBtText) { this.qrAddBtText = qrAddBtText; }
    public String getQccellularTip() { return qccellularTip; }
    public void setQccellularTip(String qccellularTip) { this.qccellularTip = qccellularTip; }
    public String getQccellularTipIconUrl() { return qccellularTipIconUrl; }
    public void setQccellularTipIconUrl(String qccellularTipIconUrl) { this.qccellularTipIconUrl = qccellularTipIconUrl; }
    public String getQccellularVideoUrl() { return qccellularVideoUrl; }
    public void setQccellularVideoUrl(String qccellularVideoUrl) { this.qccellularVideoUrl = qccellularVideoUrl; }
    public String getQccellularHelpUrl() { return qccellularHelpUrl; }
    public void setQccellularHelpUrl(String qccellularHelpUrl) { this.qccellularHelpUrl = qccellularHelpUrl; }
    public String getQccellularAddBtText() { return qccellularAddBtText; }
    public void setQccellularAddBtText(String qccellularAddBtText) { this.qccellularAddBtText = qccellularAddBtText; }
    /**
     * This is the last accessor pair. A new pairing-type group would follow the same suffix
     * pattern, with its fields in the list above and its accessor pairs here.
     */
    public String getQccellularTipConfirm() { return qccellularTipConfirm; }
    public void setQccellularTipConfirm(String qccellularTipConfirm) { this.qccellularTipConfirm = qccellularTipConfirm; }
}

/*
 * A theme's colours and alphas as two nested holders. Every value is a nullable object, so an
 * unset entry stays null and is never mistaken for a real value. Both nested holders are created
 * with the bean, so a fresh ThemeBean returns non-null groups whose entries are all null.
 */
package com.tuya.smart.theme.config.bean;

/**
 * A theme as configured: its colours (b1-b6 backgrounds, m1-m5 marks, as "#RRGGBB" text, null when
 * not set) and the alphas of its foreground levels (n1-n8, null when not set).
 */
public class ThemeBean {
    /**
     * Starts as an empty Colors, so getColors is non-null unless setColors(null) is called; the
     * same holds for colorAlpha.
     */
    private Colors colors = new Colors();
    private ColorAlpha colorAlpha = new ColorAlpha();

    public Colors getColors() {
        return colors;
    }

    public void setColors(Colors colors) {
        this.colors = colors;
    }

    public ColorAlpha getColorAlpha() {
        return colorAlpha;
    }

    public void setColorAlpha(ColorAlpha colorAlpha) {
        this.colorAlpha = colorAlpha;
    }

    /**
     * Ten strings, each null until set and stored as given, with no check of the "#RRGGBB" form,
     * so parsing and any failure are left to whoever reads them.
     */
    public static class Colors {
        private String b1;
        private String b2;
        private String b3;
        private String b4;
        private String b5;
        private String m1;
        private String m2;
        private String m3;
        private String m4;
        private String m5;

        public String getB1() { return b1; }
        public void setB1(String b1) { this.b1 = b1; }
        public String getB2() { return b2; }
        public void setB2(String b2) { this.b2 = b2; }
        public String getB3() { return b3; }
        public void setB3(String b3) { this.b3 = b3; }
        public String getB4() { return b4; }
        public void setB4(String b4) { this.b4 = b4; }
        public String getB5() { return b5; }
        public void setB5(String b5) { this.b5 = b5; }
        public String getM1() { return m1; }
        public void setM1(String m1) { this.m1 = m1; }
        public String getM2() { return m2; }
        public void setM2(String m2) { this.m2 = m2; }
        public String getM3() { return m3; }
        public void setM3(String m3) { this.m3 = m3; }
        public String getM4() { return m4; }
        public void setM4(String m4) { this.m4 = m4; }
        public String getM5() { return m5; }
        public void setM5(String m5) { this.m5 = m5; }
    }

    /**
     * Boxed Float, so null (not set) is distinct from 0f. Unboxing a null value into a float
     * throws NullPointerException, so readers must check for null first.
     */
    public static class ColorAlpha {
        private Float n1;
        private Float n2;
        private Float n3;
        private Float n4;
        private Float n5;
        private Float n6;
        private Float n7;
        private Float n8;

        public Float getN1() { return n1; }
        public void setN1(Float n1) { this.n1 = n1; }
        public Float getN2() { return n2; }
        public void setN2(Float n2) { this.n2 = n2; }
        public Float getN3() { return n3; }
        public void setN3(Float n3) { this.n3 = n3; }
        public Float getN4() { return n4; }
        public void setN4(Float n4) { this.n4 = n4; }
        public Float getN5() { return n5; }
        public void setN5(Float n5) { this.n5 = n5; }
        public Float getN6() { return n6; }
        public void setN6(Float n6) { this.n6 = n6; }
        public Float getN7() { return n7; }
        public void setN7(Float n7) { this.n7 = n7; }
        public Float getN8() { return n8; }
        public void setN8(Float n8) { this.n8 = n8; }
    }
}

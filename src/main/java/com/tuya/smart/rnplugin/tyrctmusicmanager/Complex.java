/*
 * cc, sum and cut each return a new Complex and leave both operands unchanged. Unset parts default
 * to 0, so Complex(r) is purely real.
 */
package com.tuya.smart.rnplugin.tyrctmusicmanager;

/**
 * A complex number for MusicRecorder's FFT: real and imaginary parts.
 */
public class Complex {
    public double real;
    public double image;

    public Complex() {
    }

    public Complex(double real) {
        this.real = real;
    }

    /** Product of this and c. */
    public Complex cc(Complex c) {
        Complex r = new Complex();
        // For (1+2i)(3+4i): real 1*3-2*4 = -5 and imaginary 1*4+2*3 = 10, giving -5+10i.
        r.real = real * c.real - image * c.image;
        r.image = real * c.image + image * c.real;
        return r;
    }

    /** Sum of this and c. */
    public Complex sum(Complex c) {
        Complex r = new Complex();
        r.real = real + c.real;
        r.image = image + c.image;
        return r;
    }

    /** Difference this - c. */
    public Complex cut(Complex c) {
        Complex r = new Complex();
        r.real = real - c.real;
        r.image = image - c.image;
        return r;
    }

    /** Magnitude, cut to an int. */
    public int getIntValue() {
        // The cast truncates toward zero: 3+4i gives 5, while a magnitude of 0.9 gives 0.
        return (int) Math.sqrt(real * real + image * image);
    }
}

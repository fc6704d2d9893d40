package com.tuya.smart.appshell.view;

/**
 * The shell's page host.
 */
public interface IAppShellView {
    /** Shows the page at index. */
    void showPage(int index, boolean smoothScroll);
}

/*
 * Callbacks for the result screen, one for each outcome, each with its message.
 */
package com.tuya.smart.migration.view;

public interface IMigrationResultView {

    void showSuccess(String arg0);

    void showFailure(String arg0);
}

/*
 * Wraps account metadata as the payload of an access flag set.
 */
package app.location;

import app.store.adapters.AccountMeta;

import events.AccessFlagSet;

public final class LogoutData extends AccessFlagSet {

    public LogoutData(AccountMeta accountMeta) {
        super(accountMeta);
    }

    @Override
    public final String toString() {
        // The payload is cast back to AccountMeta for printing.
        return "LogoutData(accountMeta=" + ((AccountMeta) this.payload) + ')';
    }
}

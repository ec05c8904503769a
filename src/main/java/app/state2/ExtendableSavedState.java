package app.state2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import savedstate.ParentSavedState;

import creators.SavedStateCreator;

import collection.IndexedMap;

/**
 * Saved view state that carries extra named Bundles beside the parent state, so extensions can
 * store their own state under string keys.
 */
public final class ExtendableSavedState extends ParentSavedState {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(16);
    public final IndexedMap states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new IndexedMap(0);
    }

    /**
     * Restores from a parcel; reads must match writeToParcel exactly: parent state, count, key
     * array, then Bundle array in the same order.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // Sized to the count read so the puts below fill it without growing.
        this.states = new IndexedMap(count);
        for (int index = 0; index < count; index++) {
            // Keys and bundles pair by index, so both arrays must have been written with the same
            // length and order.
            this.states.put(keys[index], bundles[index]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Parent state goes first because the restoring constructor reads it before the count.
        super.writeToParcel(parcel, flags);
        IndexedMap map = this.states;
        int count = map.count;
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        // Copies the map into two parallel arrays so the order of keys matches the order of
        // bundles.
        for (int index = 0; index < count; index++) {
            keys[index] = (String) map.keyAtIndex(index);
            bundles[index] = (Bundle) map.valueAtIndex(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}

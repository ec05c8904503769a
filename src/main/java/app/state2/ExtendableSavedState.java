/*
 * Saved view state that carries a map from string keys to Bundles alongside the parent's state.
 * writeToParcel writes the count, then all keys, then all Bundles in map index order. The parcel
 * constructor reads them back in the same order to rebuild the map, so both sides must keep this
 * layout in step.
 */
package app.state2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {

    /**
     * The variant without a loader passes a null class loader to the parcel constructor.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Starts with an empty map for a fresh save.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>(0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Keys and bundles are read into arrays sized from count; with a count of 2, keys[0] pairs
        // with bundles[0] and keys[1] pairs with bundles[1].
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // If a key repeats, the later put replaces the earlier Bundle.
        this.states = new SimpleArrayMap<>(count);
        for (int index = 0; index < count; index++) {
            this.states.put(keys[index], bundles[index]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SimpleArrayMap<String, Bundle> map = this.states;
        int count = map.size();
        parcel.writeInt(count);
        // Parallel arrays filled by the same index keep each key aligned with its Bundle.
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        for (int index = 0; index < count; index++) {
            keys[index] = map.keyAt(index);
            bundles[index] = map.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}

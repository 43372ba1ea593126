/*
 * Holds one checked location and can travel between Android components as a Parcel. It can be
 * built from Gson, from the five-argument constructor, or from a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order: id, checkedId, latitude, longitude,
 * createdAt. Equality and hashing cover all five fields.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedLocation implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * All fields are final; they are set only by the two constructors or by Gson's reflection.
     */
    @SerializedName("checked_latitude")
    private final String checkedLatitude;

    @SerializedName("checked_longitude")
    private final String checkedLongitude;

    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("id")
    private final String id;

    @SerializedName("checked_id")
    private final String checkedId;

    // Reads the fields in the order written by writeToParcel; each one must be present
    public CheckedLocation(Parcel parcel) {
        String value = parcel.readString();
        // Throws if the parcel held a null string at this position, so a parcel carrying a null
        // field cannot be read back.
        Intrinsics.checkNotNull(value);
        this.id = value;
        value = parcel.readString();
        Intrinsics.checkNotNull(value);
        this.checkedId = value;
        value = parcel.readString();
        Intrinsics.checkNotNull(value);
        this.checkedLatitude = value;
        value = parcel.readString();
        Intrinsics.checkNotNull(value);
        this.checkedLongitude = value;
        value = parcel.readString();
        Intrinsics.checkNotNull(value);
        this.createdAt = value;
    }

    /**
     * Stores the arguments without null checks. A null given here is written by writeToParcel, and
     * reading that parcel back then fails at the checkNotNull calls.
     */
    public CheckedLocation(String id, String checkedId, String checkedLatitude, String checkedLongitude, String createdAt) {
        this.id = id;
        this.checkedId = checkedId;
        this.checkedLatitude = checkedLatitude;
        this.checkedLongitude = checkedLongitude;
        this.createdAt = createdAt;
    }

    public final String getCheckedLatitude() {
        return checkedLatitude;
    }

    public final String getCheckedLongitude() {
        return checkedLongitude;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the five fields in parcel order with null-tolerant Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckedLocation)) {
            return false;
        } else {
            CheckedLocation that = (CheckedLocation) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedId, that.checkedId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedLatitude, that.checkedLatitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedLongitude, that.checkedLongitude)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.createdAt, that.createdAt);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the five fields in parcel order by multiplying by 31. Each field's hashCode is
        // called directly, so a null field throws; for field hashes 1, 1, 1, 1, 1 the result is
        // (((1*31+1)*31+1)*31+1)*31+1 = 954305.
        int result = this.id.hashCode();
        result = result * 31 + this.checkedId.hashCode();
        result = result * 31 + this.checkedLatitude.hashCode();
        result = result * 31 + this.checkedLongitude.hashCode();
        return result * 31 + this.createdAt.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label ResultsListLocation, then the five fields.
        return "ResultsListLocation(id=" + this.id + ", checkedId=" + this.checkedId + ", checkedLatitude=" + this.checkedLatitude + ", checkedLongitude=" + this.checkedLongitude + ", createdAt=" + this.createdAt + ")";
    }

    /**
     * This write order must match the read order in the Parcel constructor; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.checkedId);
        parcel.writeString(this.checkedLatitude);
        parcel.writeString(this.checkedLongitude);
        parcel.writeString(this.createdAt);
    }

    /**
     * The private constructor leaves CREATOR as the only instance.
     */
    public static final class Creator implements android.os.Parcelable.Creator<CheckedLocation> {
        private Creator() {}

        @Override
        public CheckedLocation createFromParcel(Parcel parcel) {
            return new CheckedLocation(parcel);
        }

        @Override
        public CheckedLocation[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CheckedLocation[size];
        }
    }
}

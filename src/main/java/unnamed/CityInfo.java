/*
 * One region of the picker, parsed from JSON by id and name, and able to travel both as
 * Serializable and as Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A region of the picker: its id, whose children ApiClient.loadCityList gives, and its name.
 */
public final class CityInfo implements Serializable, Parcelable {
	/**
	 * Reads the id, then the name: the same order writeToParcel writes them. Changing one order
	 * without the other mixes up the fields.
	 */
	public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
		@Override
		public CityInfo createFromParcel(Parcel in) {
			CityInfo city = new CityInfo();
			city.id = in.readInt();
			city.name = in.readString();
			return city;
		}

		@Override
		public CityInfo[] newArray(int size) {
			return new CityInfo[size];
		}
	};

	public int id;
	public String name = "";

	/**
	 * Used only by the parcel creator, which then fills both fields.
	 */
	CityInfo() {
	}

	CityInfo(JsonNode node) {
		id = node.getInt("id");
		name = node.getString("name");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region of the picker: its name and its code, which is its id.
 */
public final class CityInfo extends CityItem implements Parcelable {
	public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
		@Override
		public CityInfo createFromParcel(Parcel in) {
			CityInfo city = new CityInfo();
			city.id = in.readInt();
			city.code = city.id;
			city.name = in.readString();
			return city;
		}

		@Override
		public CityInfo[] newArray(int size) {
			return new CityInfo[size];
		}
	};

	public int code;
	public String name = "";

	CityInfo() {
	}

	CityInfo(JsonNode node) {
		id = node.getInt("id");
		code = id;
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

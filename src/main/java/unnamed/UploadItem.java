/*
 * A Parcelable upload cell. writeToParcel and CREATOR must keep the same field order (type,
 * source, progress, failed), or items read back get their fields mixed up.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked photo and its upload: type 1 a photo whose source is its file, type 3 the cell that adds
 * more; progress in percent, failed 1 after a failed upload.
 */
public final class UploadItem implements Parcelable {
	public int type;
	public String source;
	public int progress;
	public int failed;

	/**
	 * progress and failed start at 0.
	 */
	public UploadItem(int type, String source) {
		this.type = type;
		this.source = source;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(source);
		out.writeInt(progress);
		out.writeInt(failed);
	}

	public static final Parcelable.Creator<UploadItem> CREATOR = new Parcelable.Creator<UploadItem>() {
		@Override
		public UploadItem createFromParcel(Parcel in) {
			// Type and source are read first, into the constructor, matching the order they were
			// written.
			UploadItem item = new UploadItem(in.readInt(), in.readString());
			item.progress = in.readInt();
			item.failed = in.readInt();
			return item;
		}

		@Override
		public UploadItem[] newArray(int size) {
			return new UploadItem[size];
		}
	};
}

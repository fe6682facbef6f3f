/*
 * Value for one file of a multipart body. All four fields are final and set only by the
 * constructor, and the byte array is kept as given.
 */
package unnamed;

/**
 * One file of a multipart upload: the part's name, its bytes (null: none), its file name and type.
 */
public final class FilePart {
	final String name;
	final byte[] data;
	final String fileName;
	final String contentType;

	public FilePart(String name, byte[] data, String fileName, String contentType) {
		this.name = name;
		this.data = data;
		this.fileName = fileName;
		this.contentType = contentType;
	}
}

/*
 * Models a receiver address both as the server's JSON gives it and as the query string sent back.
 * The JSON constructor reads the server's fields, then sync() copies them into the alias fields
 * name, mobile, phone and cityCode. The aliases are copies, so code that edits receiverName,
 * mobileNumber, phoneNumber or cityId must call sync() again. toQuery() writes only the
 * server-side fields and URL-encodes the strings in UTF-8.
 */
package unnamed;

import java.io.Serializable;

/**
 * A receiver's address. Its region is given by the province, city and district ids; fullAddress
 * is "Province City District street". name, mobile and phone are the receiver's name, mobile and
 * a number to call (the landline, else the mobile); cityCode is the city's id.
 */
public final class ReceiverAddress implements Serializable {
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	public int cityCode;
	/**
	 * Strings start empty so that sync() and toQuery() can run on an address made with the empty
	 * constructor; a null here would make length() or the encoder throw.
	 */
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;
	public String name = "";
	public String mobile = "";
	public String phone = "";

	public ReceiverAddress() {
	}

	ReceiverAddress(JsonNode node) {
		id = node.getInt("id");
		provinceId = node.getInt("provinceId");
		cityId = node.getInt("cityId");
		districtId = node.getInt("districtId");
		address = node.getString("address");
		fullAddress = node.getString("fullAddress");
		receiverName = node.getString("receiverName");
		mobileNumber = node.getString("mobileNumber");
		postCode = node.getString("postCode");
		areaCode = node.getString("areaCode");
		phoneNumber = node.getString("phoneNumber");
		phoneExt = node.getString("phoneExt");
		isDefault = node.getBoolean("isDefault");
		// Runs last, after every source field has been read.
		sync();
	}

	/**
	 * Fills the other names from the fields that the forms and the server write.
	 */
	public void sync() {
		cityCode = cityId;
		name = receiverName;
		mobile = mobileNumber;
		// If phoneNumber is empty, phone becomes the mobile number; any non-empty landline number
		// takes its place instead.
		phone = phoneNumber.length() > 0 ? phoneNumber : mobileNumber;
	}

	/**
	 * The address as the server's add and modify pages take it.
	 */
	String toQuery() throws Exception {
		// The query keys differ from the JSON keys (Province vs provinceId, IsDefault vs
		// isDefault). The ints and the boolean are appended without encoding, the boolean as true
		// or false.
		return "Province=" + provinceId + "&City=" + cityId + "&District=" + districtId + "&postCode=" + encode(postCode) + "&address="
				+ encode(address) + "&receiverName=" + encode(receiverName) + "&mobileNumber=" + encode(mobileNumber) + "&areaCode="
				+ encode(areaCode) + "&phoneNumber=" + encode(phoneNumber) + "&phoneExt=" + encode(phoneExt) + "&IsDefault=" + isDefault;
	}

	/**
	 * UTF-8 is always supported in Java, so the checked exception does not happen in practice; it
	 * is the reason toQuery declares throws.
	 */
	private static String encode(String value) throws Exception {
		return java.net.URLEncoder.encode(value, "UTF-8");
	}
}

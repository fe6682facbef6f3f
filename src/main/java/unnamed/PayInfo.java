/*
 * Parses the pay-info JSON into strings; resultCode is not read from it, so it stays 0 until set
 * elsewhere.
 */
package unnamed;

/**
 * What paying the trades takes: their subject and amount, the order string signed for the payment
 * service, the key its answer is checked with, and the result code the pay screen finishes with.
 */
public final class PayInfo {
	public ActionResult status;
	public String subject;
	public String amount;
	public String orderInfo;
	public String publicKey;
	public int resultCode;

	public PayInfo(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		subject = node.getString("subject");
		amount = node.getString("amount");
		orderInfo = node.getString("orderInfo");
		publicKey = node.getString("publicKey");
	}
}

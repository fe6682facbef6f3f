/*
 * Parses the status, whether payment follows, and the comma-joined trade ids, which are kept as
 * one unsplit string.
 */
package unnamed;

/**
 * The answer to submitting an order: whether it is to be paid, and its trade ids ("1001,1002").
 */
public final class SubmitResponse {
	public ActionResult status;
	public boolean needPay;
	public String tradeIds;

	SubmitResponse(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		needPay = node.getBoolean("needPay");
		tradeIds = node.getString("tradeIds");
	}
}

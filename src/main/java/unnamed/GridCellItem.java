/*
 * Serializable model of one cell, filled from a JsonNode by the parsing constructor or left at
 * defaults by the no-argument one, which GalleryFooterItem inherits. The parser walks fixed child
 * paths (product.detail, and the innerItem treasure, gift, quiz and location blocks) and copies
 * each value into nested holders created eagerly. Every nested object is therefore non-null even
 * when the cell is not that kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cell of a list: its picture, texts and actions; a product cell's price, and the inner blocks
 * of a prize (treasure, gift, quiz) or a place (location).
 */
public class GridCellItem implements Serializable {
	/**
	 * Defaults are set here, so a cell from the no-argument constructor still has non-null
	 * imageUrl, title, content, actions, product and innerItem.
	 */
	public String imageUrl = "";
	public String title = "";
	public String content = "";
	public ArrayList actions = new ArrayList();
	public Product product = new Product();
	public Inner innerItem = new Inner();

	GridCellItem() {
	}

	GridCellItem(JsonNode node) {
		imageUrl = node.getString("imageUrl");
		title = node.getString("title");
		content = node.getString("content");
		// Replaces the default empty list with the parsed one.
		actions = ActionItem.parseList(node, "actions");
		JsonNode product = node.getChild("product");
		// Writes into the existing product and detail holders rather than creating new ones.
		this.product.type = product.getInt("type");
		JsonNode detail = product.getChild("detail");
		this.product.detail.imageUrl = detail.getString("imageUrl");
		this.product.detail.title = detail.getString("title");
		this.product.detail.price = detail.getString("price");
		this.product.detail.oldPrice = detail.getString("oldPrice");
		JsonNode inner = node.getChild("innerItem");
		JsonNode treasure = inner.getChild("treasure");
		innerItem.treasure.imageUrl = treasure.getString("imageUrl");
		innerItem.treasure.title = treasure.getString("title");
		innerItem.treasure.status = treasure.getString("status");
		JsonNode gift = inner.getChild("gift");
		innerItem.gift.iconUrl = gift.getString("iconUrl");
		innerItem.gift.name = gift.getString("name");
		innerItem.gift.value = gift.getString("value");
		innerItem.gift.imageUrl = gift.getString("imageUrl");
		JsonNode quiz = inner.getChild("quiz");
		innerItem.quiz.imageUrl = quiz.getString("imageUrl");
		innerItem.quiz.question = quiz.getString("question");
		innerItem.quiz.correct = quiz.getBoolean("correct");
		innerItem.quiz.answer = quiz.getString("answer");
		innerItem.quiz.explanation = quiz.getString("explanation");
		innerItem.location.latitude = inner.getChild("location").getString("latitude");
		innerItem.location.longitude = inner.getChild("location").getString("longitude");
	}

	/**
	 * The action a tap opens: the first one flagged default, else the first; null for none.
	 */
	public ActionItem defaultAction() {
		// For actions [A, B default, C default] this returns B; for [A, B] with no default, A; for
		// an empty list, null.
		for (int i = 0; i < actions.size(); i++) {
			if (((ActionItem) actions.get(i)).isDefault) {
				return (ActionItem) actions.get(i);
			}
		}
		return actions.isEmpty() ? null : (ActionItem) actions.get(0);
	}

	/**
	 * A product cell: type 1 shows the detail's picture, title and prices.
	 */
	public static final class Product implements Serializable {
		public int type;
		public Detail detail = new Detail();
	}

	public static final class Detail implements Serializable {
		public String imageUrl = "";
		public String title = "";
		public String price = "";
		public String oldPrice = "";
	}

	public static final class Inner implements Serializable {
		public Treasure treasure = new Treasure();
		public Gift gift = new Gift();
		public Quiz quiz = new Quiz();
		public Location location = new Location();
	}

	public static final class Treasure implements Serializable {
		/**
		 * Unlike Detail's, these strings have no default and stay null until the parsing
		 * constructor fills them.
		 */
		public String imageUrl;
		public String title;
		public String status;
	}

	public static final class Gift implements Serializable {
		public String iconUrl;
		public String name;
		public String value;
		public String imageUrl;
	}

	public static final class Quiz implements Serializable {
		public String imageUrl;
		public String question;
		public boolean correct;
		public String answer;
		public String explanation;
	}

	/**
	 * Decimal degrees as text.
	 */
	public static final class Location implements Serializable {
		public String latitude;
		public String longitude;
	}
}

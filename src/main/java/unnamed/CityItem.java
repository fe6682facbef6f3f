package unnamed;

import java.io.Serializable;

/**
 * A region by its id, whose children ApiClient.loadCityList gives.
 */
public class CityItem implements Serializable {
	public int id;
}

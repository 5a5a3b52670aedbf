/*
 * Logs one of three fixed lines at mod startup, chosen by rounding up a random value in [0,3); the
 * rare exact-zero draw gives 0 and hits the empty default.
 */
package cymeno.laststandcu;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LastStandCU implements ModInitializer {
	public static final String MOD_ID = "last-stand-cu";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		int rand = (int) Math.ceil(Math.random() * 3);

		switch (rand) {
			case 1 -> LOGGER.info("Another casualty");
			case 2 -> LOGGER.info("Let's fall into the cave!");
			case 3 -> LOGGER.info("Expie");
			case 4 -> LOGGER.info("You can't see this");
			default -> {
			}
		}
	}
}

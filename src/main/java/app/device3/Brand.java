/*
 * Lists channel brands, each with a lowercase key that toString returns in place of the constant
 * name, so E prints "e".
 */
package app.device3;

public enum Brand {
	TELEMUNDO("telemundo"),
	NBC ("nbc"),
	BRAVO ("bravo"),
	SYFY("syfy"),
	USA("usa"),
	OXYGEN("oxygen"),
	E("e"),
	UNIVERSO("universo");

	private final String brand;

	Brand(String brand) {
		this.brand = brand;}

	public String toString() {
		return this.brand;}
}

// Stand-in for Bukkit's Entity and World.
package org.bukkit.entity;

import java.util.*;

public class Entity {

	public record World() {
		public List<Entity> getEntities() {
			return new ArrayList<>(entities);
		}
	}

	public record Location(double x, double y, double z) {
	}

	public record EntityType(boolean isAlive) {
	}

	static final List<Entity> entities = new ArrayList<>();
	final String name;
	private Location location;

	Entity(String name, Location location) {
		this.name = name;
		this.location = location;
		entities.add(this);
	}

	/**
	 * Only players count as alive here, whereas in Bukkit mobs are alive too.
	 */
	public EntityType getType() {
		return new EntityType(this instanceof Player);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void remove() {
		entities.remove(this);
	}

	@Override
	public String toString() {
		return name + " at " + location;
	}
}

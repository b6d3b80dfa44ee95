/*
 * Holds one row of the province/city tree: fixed identity (name, level, id, parendId) plus display
 * state (hasChildren, isExpanded, hasSelected) that the adapter and click listener change. clone
 * gives the listener a separate row object whose flags can change without touching the full data
 * list.
 */
package com.alvebex.pltpsuper.cities.treeview;

/**
 * 省市树的节点: level 0 为省(或"不限"), 1 为市; parendId 为上级的 id, 省为 -1.
 */
public class Element implements Cloneable {

	private String name;
	/**
	 * Optional; not set by the constructor, so it stays null unless setShortName is called.
	 */
	private String shortName;
	private int level;
	private int id;
	/**
	 * Matched against a province's id when its cities are inserted on expand.
	 */
	private int parendId;
	private boolean hasChildren;
	private boolean isExpanded;
	/**
	 * Drives the tick image in the adapter; set on displayed rows only.
	 */
	private boolean hasSelected;

	public Element(String name, int level, int id, int parendId,
			boolean hasChildren, boolean isExpanded, boolean hasSelected) {
		this.name = name;
		this.level = level;
		this.id = id;
		this.parendId = parendId;
		this.hasChildren = hasChildren;
		this.isExpanded = isExpanded;
		this.hasSelected = hasSelected;
	}

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public int getLevel() {
		return level;
	}

	public int getId() {
		return id;
	}

	public int getParendId() {
		return parendId;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	public boolean isHasSelected() {
		return hasSelected;
	}

	public void setHasSelected(boolean hasSelected) {
		this.hasSelected = hasSelected;
	}

	/**
	 * Shallow copy; every field is a primitive or an immutable String, so the copy shares no
	 * mutable state.
	 */
	@Override
	public Element clone() {
		try {
			return (Element) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen because the class implements Cloneable, so it is turned into an error
			// instead of a checked exception.
			throw new AssertionError(e);
		}
	}
}

/*
 * Models a tree of named categories stored as record beans. Each node keeps its children in a
 * SubCategories record and finds its parent through the back-reference to the SubCategories list
 * that holds it. A node caches its full path name behind the dirty flag, which add, insert and
 * rename set on the node and all its descendants, and remove sets on the removed node. Partner
 * counts come from scanning a whole Partners list and matching each partner's category by
 * identity; partners with no category belong to the root. Move and delete put children and
 * partners in their new place before detaching a node from its parent.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.data.TreeNodeBean;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.field.CalculatedModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Util;
import com.calnobex.linkexchange.data.api.ICategory;
import com.calnobex.linkexchange.data.fields.CategoryFullNameField;
import com.calnobex.linkexchange.data.fields.SubCategoriesField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class Category extends TreeNodeBean<Category> implements ICategory {

	/**
	 * Index 0 is used in toString, 1 for the parent field, 2 for the full-name field, 3 for the
	 * name and 4 for the description.
	 */
	private final static String[] strings = { decode(""), decode(""), decode(""), decode(""), decode("") };

	public final static SubCategoriesField<Category> PROPERTY_SUBCATEGORIES = new SubCategoriesField<Category>(Category.class);
	public final static StringValueField<Category> PROPERTY_NAME = new StringValueField<Category>(strings[3], Category.class);
	public final static CategoryFullNameField PROPERTY_FULL_NAME = new CategoryFullNameField(strings[2]);
	public final static StringValueField<Category> PROPERTY_DESCRIPTION = new StringValueField<Category>(strings[4], Category.class);
	/**
	 * A calculated field: reading it calls getParentCategory, and writing it calls move.
	 */
	public final static CalculatedModifiableField<Category, Category> PROPERTY_PARENT_CATEGORY = new ParentCategoryField(strings[1], Category.class);

	/**
	 * The same backslash joins the cached full name and splits paths in getOrCreate. toString also
	 * puts it between the two partner counts.
	 */
	public final static char CATEGORY_SEPARATOR = '\\';

	/**
	 * Package-visible so that add and insert can flag other nodes. It starts true, so the first
	 * getFullName call builds the name.
	 */
	boolean dirty = true;
	/**
	 * Holds the cached result of getFullName and is valid only while dirty is false.
	 */
	private String fullName;

	public Category(Database database, long recordId, int status) {
		super(database, recordId, status);
	}

	public Category(LinkAssistantProject linkAssistantProject, SubCategories subCategories) {
		super(linkAssistantProject);
		// A null list is replaced by a new empty SubCategories bound to this node, so getSubcat
		// has a list to return.
		if (subCategories == null) {
			subCategories = new SubCategories(this);
			set(PROPERTY_SUBCATEGORIES, subCategories);
			return;
		}
		this.set(PROPERTY_SUBCATEGORIES, subCategories);
	}

	public Category(Category category, String name) {
		// The new node gets its own empty child list. It is not attached to any parent here;
		// addSubcategory(String) does that.
		super(category);
		this.set(PROPERTY_SUBCATEGORIES, new SubCategories(this));
		setName(name);
	}

	public List<Category> getSubcategories(Partners allPartners, boolean hideEmpty) {
		// With hideEmpty, only direct children whose whole subtree holds at least one enabled
		// partner are kept, and the result is an unmodifiable copy. Without it, the list from
		// getSubcat is returned.
		if (hideEmpty) {
			List<Category> categories = new ArrayList<Category>();
			for (Category category : this.getSubcat().getList()) {
				if (category.getPartnersCountWithSubcategories(allPartners, false) != 0) {
					categories.add(category);
				}
			}

			return Collections.unmodifiableList(categories);
		} else {
			return this.getSubcategories();
		}
	}

	public List<Category> getSubcategories() {
		return this.getSubcat().getList();
	}

	public SubCategories getSubcat() {
		return this.get(PROPERTY_SUBCATEGORIES);
	}

	public Category addSubcategory(String newCategoryName) {
		Category newCategory = new Category(this, newCategoryName);
		addSubcategory(newCategory);

		return newCategory;
	}

	protected void insertSubcategory(int index, Category category) {
		// The descendants are flagged as well, because each of their full names embeds this node's
		// path, and that path changes under a new parent.
		category.dirty = true;
		for (Category subcategory : category.getAllSubCategories()) {
			subcategory.dirty = true;
		}
		this.getSubcat().add(index, category);
	}

	public boolean addSubcategory(Category category) {
		category.dirty = true;
		for (Category subcategory : category.getAllSubCategories()) {
			subcategory.dirty = true;
		}
		return this.getSubcat().add(category);
	}

	public void removeCategory(Category category) {
		// Only the removed node itself is flagged before it leaves the child list.
		category.dirty = true;
		this.getSubcat().remove(category);
	}

	public void setName(String value) {
		this.set(PROPERTY_NAME, value);
		dirty = true;

		// Every descendant's full name contains this name, so all of their caches are invalidated.
		for (Category category : this.getAllSubCategories()) {
			category.dirty = true;
		}
	}

	@Override
	public String getFullName() {
		// The name is rebuilt only when needed. For root → Web → Blogs, the root adds nothing, Web
		// adds "\Web" and Blogs adds "\Blogs", giving "\Web\Blogs". With exclude_empty false, the
		// name always starts with the separator.
		if (fullName == null || dirty) {
			StringBuilder builder = new StringBuilder();
			appendFullName(builder, Character.toString(CATEGORY_SEPARATOR), false);
			fullName = builder.toString();
			dirty = false;
		}

		return fullName;
	}

	public String getFullName(String categories_separator) {
		// Nothing is cached here. exclude_empty true drops the leading separator, so "/" gives
		// "Web/Blogs".
		StringBuilder builder = new StringBuilder();
		appendFullName(builder, categories_separator, true);
		return builder.toString();
	}

	private void appendFullName(StringBuilder builder, String categories_separator, boolean exclude_empty) {
		// Recursing into the parent first makes the names come out root-first. The root
		// contributes no segment.
		Category parentCategory = getParentCategory();

		if (parentCategory != null) {
			parentCategory.appendFullName(builder, categories_separator, exclude_empty);
		}

		if (!isRootCategory()) {
			if (!exclude_empty || builder.length() > 0) {
				builder.append(categories_separator);
			}
			builder.append(getName());
		}
	}

	public int getPartnersCount() {
		// Counts disabled partners too, using the project's partner list, which is looked up from
		// this record's database.
		return this.getPartners(LinkAssistantProject.getLinkAssistantProject(this.getDatabase()).getPartners(), true).size();
	}

	public int getPartnersCount(Partners partners, boolean includeDisabled) {
		return this.getPartners(partners, includeDisabled).size();
	}

	public int getPartnersCountWithSubcategories(Partners allPartners, boolean includeDisabled) {
		// The node's own count plus every subtree count, found recursively. A node with 2
		// partners, a child with 3 and a grandchild with 1 gives 6.
		int count = this.getPartnersCount(allPartners, includeDisabled);

		for (Category category : this.getSubcat().getList()) {
			count += category.getPartnersCountWithSubcategories(allPartners, includeDisabled);
		}

		return count;
	}

	public Category getParentTreeNodeBean() {
		return this.getParentCategory();
	}

	public SubCategories getChildRecordList() {
		return this.getSubcat();
	}

	public String getName() {
		return this.get(PROPERTY_NAME);
	}

	public String getDescription() {
		return this.get(PROPERTY_DESCRIPTION);
	}

	public Category getParentCategory() {
		// The parent is derived, not stored. There is no back-referencing SubCategories at the
		// root, so the result there is null.
		SubCategories subCategories = getParentSubCategories();
		if (subCategories != null) {
			return subCategories.getCategory();
		} else {
			return null;
		}
	}

	public SubCategories getParentSubCategories() {
		return this.getBackReferencedRecord(SubCategories.class);
	}

	public String toString(Partners allPartners) {
		// The name is followed by strings[0], then the total including subcategories, then the
		// separator, then this node's own count, then ')'. Disabled partners count in both totals.
		return getName() + strings[0] + getPartnersCountWithSubcategories(allPartners, true) + CATEGORY_SEPARATOR + getPartnersCount(allPartners, true) + ')';
	}

	public int compareTo(Category category) {
		// Orders categories by name, using String's natural case-sensitive order.
		return this.getName().compareTo(category.getName());
	}

	public List<Partner> getPartners(Partners allPartners, boolean includeDisabled) {
		List<Partner> partners = new ArrayList<Partner>();
		for (Partner partner : allPartners.getList()) {
			if (!includeDisabled && !partner.isEnabled()) {
				continue;
			}
			Category category = partner.getCategory();
			// Matches by identity. Partners with no category are gathered only by the root. The
			// returned list is an unmodifiable snapshot.
			if (category == this || category == null && this.isRootCategory()) {
				partners.add(partner);
			}
		}

		return Collections.unmodifiableList(partners);
	}

	public void delete(Partners allPartners, Category oldCategory) {
		// Called on the root, getParentCategory returns null and the final call throws. Partners
		// are reassigned to oldCategory first.
		for (Partner partner : getPartners(allPartners, true)) {
			partner.setCategory(oldCategory);
		}

		SubCategories subcategories = getSubcat();
		// Always takes index 0, because removeCategory shrinks the list on every pass. Each child
		// is added to oldCategory before it is removed here.
		while (!subcategories.isEmpty()) {
			Category category = subcategories.get(0);
			oldCategory.addSubcategory(category);
			this.removeCategory(category);
		}

		this.getParentCategory().removeCategory(this);
	}

	public void move(Category targetCategory) {
		// Does nothing when the category is already under targetCategory. Otherwise it is added to
		// the target before it leaves its old parent, which must exist.
		Category parentCategory = this.getParentCategory();
		if (parentCategory != targetCategory) {
			targetCategory.addSubcategory(this);
			parentCategory.removeCategory(this);
		}
	}

	public void move(Category targetCategory, Category siblingCategory) {
		Category parentCategory = this.getParentCategory();

		// index + 1 places the category directly after siblingCategory. Reordering within the same
		// parent is skipped entirely.
		if (parentCategory != targetCategory) {
			SubCategories subCategories = targetCategory.getSubcat();
			int index = subCategories.indexOf(siblingCategory);
			targetCategory.insertSubcategory(index + 1, this);
			parentCategory.removeCategory(this);
		}
	}

	public boolean isRootVisible() {
		return false;
	}

	public Vector<Category> getAllSubCategories() {
		// Passes null as the one category to skip.
		return getAllSubCategories((Category) null);
	}

	public Vector<Category> getAllSubCategories(Category exceptThisCategory) {
		return this.getAllSubCategories(exceptThisCategory, true);
	}

	public Vector<Category> getAllSubCategories(Collection<Category> exceptTheseCategory) {
		return this.getAllSubCategories(exceptTheseCategory, true);
	}

	public Vector<Category> getAllSubCategories(Category exceptThisCategory, boolean recursive) {
		Vector<Category> categories = new Vector<Category>();
		collectSubCategories(exceptThisCategory, categories, recursive);
		return categories;
	}

	public Vector<Category> getAllSubCategories(Collection<Category> exceptTheseCategory, boolean recursive) {
		Vector<Category> categories = new Vector<Category>();
		collectSubCategoriesExcept(exceptTheseCategory, categories, recursive);
		return categories;
	}

	private void collectSubCategories(Category exceptThisCategory, Vector<Category> categories, boolean recursive) {
		// Depth-first preorder: each child is added before its descendants. A skipped child's
		// whole subtree is skipped with it.
		for (Category subcategory : getSubcategories()) {
			if (subcategory == exceptThisCategory) {
				continue;
			}
			categories.add(subcategory);

			if (recursive) {
				subcategory.collectSubCategories(exceptThisCategory, categories, recursive);
			}
		}
	}

	private void collectSubCategoriesExcept(Collection<Category> exceptTheseCategory, Vector<Category> categories, boolean recursive) {
		for (Category subcategory : getSubcategories()) {
			if (Util.contains(exceptTheseCategory, subcategory)) {
				continue;
			}
			categories.add(subcategory);
			if (recursive) {
				subcategory.collectSubCategoriesExcept(exceptTheseCategory, categories, recursive);
			}
		}
	}

	public Vector<Category> getAllSubCategories(Partners allPartners, Category exceptThisCategory, boolean hideEmpty) {
		Vector<Category> categories = new Vector<Category>();
		collectSubCategoriesWithPartners(allPartners, exceptThisCategory, hideEmpty, categories);

		return categories;
	}

	private void collectSubCategoriesWithPartners(Partners allPartners, Category exceptThisCategory, boolean hideEmpty, Vector<Category> categories) {
		// Always recurses. With hideEmpty, a child whose subtree has no enabled partners is
		// dropped together with its descendants.
		for (Category subcategory : getSubcategories()) {
			if (subcategory == exceptThisCategory) {
				continue;
			}
			if (!hideEmpty || subcategory.getPartnersCountWithSubcategories(allPartners, false) != 0) {
				categories.add(subcategory);
				subcategory.collectSubCategoriesWithPartners(allPartners, exceptThisCategory, hideEmpty, categories);
			}
		}
	}

	public boolean isRootCategory() {
		// The root is exactly the node with no parent.
		return this.getParentCategory() == null;
	}

	/**
	 * Return true if parent category is root category
	 */
	public boolean isSubRootCategory() {
		Category category = this.getParentCategory();
		return category != null && category.isRootCategory();
	}

	public Category getSubcategory(String name) {
		// Looks only at direct children and returns the first whose name equals the argument
		// exactly.
		for (Category category : getSubcategories()) {
			if (category.getName().equals(name)) {
				return category;
			}
		}

		return null;
	}

	public Category findCategory(String name) {
		for (Category category : getSubcategories()) {
			if (category.getName().equals(name)) {
				return category;
			}
		}

		return null;
	}

	public Category findCategory(String[] path) {
		return findCategoryByPath(this, path, 0);
	}

	private static Category findCategoryByPath(Category startCategory, String[] path, int startIndex) {
		// An empty path, or a step beyond its end, yields null.
		if (startIndex >= path.length) {
			return null;
		}

		// Each path element matches one level, and only the first child with that name is
		// followed, with no backtracking. ["Web","Blogs"] finds child Web, then Web's child Blogs.
		for (Category category : startCategory.getSubcategories()) {
			if (category.getName().equals(path[startIndex])) {
				if (startIndex == path.length - 1) {
					return category;
				}

				return findCategoryByPath(category, path, startIndex + 1);
			}
		}

		return null;
	}

	public Category clone(Collection<String> path) {
		// Walks the names from this node, reusing each level that exists and creating each one
		// that is missing. It returns the deepest node, or null for an empty path.
		Category currentCategory = null;
		for (String name : path) {
			Category category = currentCategory == null ? findCategory(name) : currentCategory.findCategory(name);
			if (category == null) {
				category = currentCategory == null ? addSubcategory(name) : currentCategory.addSubcategory(name);
			}
			currentCategory = category;
		}

		return currentCategory;
	}

	public Category getOrCreate(String path) {
		// "Web\Blogs" splits into ["Web","Blogs"].
		List<String> parts = StringUtil.split(path, CATEGORY_SEPARATOR, false);
		
		// If the full path already exists it is returned without creating anything. Otherwise
		// clone reuses any existing prefix.
		Category category = findCategoryByPath(this, StringUtil.stringCollectionToArray(parts), 0);
		if (category != null) {
			return category;
		}

		return clone(parts);
	}

	public Iterable<Category> getParentCategories() {
		// Collects ancestors from the outermost non-root one down to the direct parent, and stops
		// at the root or at an ancestor with an empty name. For root → A → B → C, C yields [A, B].
		LinkedList<Category> categories = new LinkedList<Category>();
		Category totalParent = this;
		while ((totalParent = totalParent.getParentCategory()) != null) {
			if (totalParent.isRootCategory() || StringUtil.isEmpty(totalParent.getName())) {
				break;
			}
			categories.addFirst(totalParent);
		}
		return categories;
	}

	public Category getRootCategory() {
		// Climbs recursively until a node with no parent is found.
		Category parentCategory = this.getParentCategory();
		return parentCategory != null ? parentCategory.getRootCategory() : this;
	}

	public boolean isNameExists(String name) {
		return this.findCategory(name) != null;
	}

	public boolean isNameExists(Category exceptThisCategory, String name) {
		// exceptThisCategory is skipped by identity, so passing a child checks only its siblings.
		for (Category subcategory : getSubcategories()) {
			if (exceptThisCategory != subcategory && subcategory.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	// Decodes an obfuscated string literal.
	private static String decode(String value) {
		// Each character is XORed with one of seven keys chosen by index modulo 7, and the result
		// is interned.
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 49;
					break;
				case 1:
					key = 113;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 10;
					break;
				case 4:
					key = 95;
					break;
				case 5:
					key = 3;
					break;
				default:
					key = 30;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}

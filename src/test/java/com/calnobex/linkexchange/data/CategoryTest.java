/*
 * Tests a project's category tree: building and finding paths, full names after renames and moves,
 * deleting a category into another, partner counts, and the filters that hide categories. JUnit
 * makes a new instance for each test method, so every test starts from a fresh project whose root
 * has no subcategories.
 */
package com.calnobex.linkexchange.data;

import static com.calnobex.linkexchange.data.Fixtures.partner;
import static com.calnobex.linkexchange.data.Fixtures.project;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CategoryTest {
    private final LinkAssistantProject project = project("https://my-site.example/");
    private final Category root = project.getRootCategory();
    private final Partners partners = project.getPartners();

    private Partner partnerIn(Category category, boolean enabled) {
        // The current list size goes into the host, so each partner made here gets a domain of its
        // own.
        Partner partner = partner(project, "https://p" + partners.getList().size() + ".example/");
        partner.setCategory(category);
        partner.setEnabled(enabled);
        return partner;
    }

    @Test
    void treeNamesAndLookUps() {
        Category blogs = root.addSubcategory("Blogs");
        // Blogs already exists, so only Travel is made, and its parent is the very same blogs
        // object.
        Category travel = root.getOrCreate("Blogs\\Travel");
        assertSame(blogs, travel.getParentCategory());
        // Asking again for the same path returns the same object rather than a duplicate.
        assertSame(travel, root.getOrCreate("Blogs\\Travel"));
        assertSame(travel, root.findCategory(new String[]{"Blogs", "Travel"}));
        // The lookup starts at the root, so a path that skips Blogs gives null.
        assertNull(root.findCategory(new String[]{"Travel"}));
        assertEquals("\\Blogs\\Travel", travel.getFullName());
        // The default form starts with a backslash; when a separator is given, the name uses that
        // separator and has no leading one.
        assertEquals("Blogs/Travel", travel.getFullName("/"));
        assertEquals("\\Blogs\\Travel", partnerIn(travel, true).getCategoryFullName());
        assertEquals("", partnerIn(null, true).getCategoryFullName());

        Category europe = travel.addSubcategory("Europe");
        assertEquals("\\Blogs\\Travel\\Europe", europe.getFullName());
        blogs.setName("Journals");
        assertEquals("\\Journals\\Travel\\Europe", europe.getFullName());

        // Ancestors are listed from the top down, leaving out both the root and the category
        // itself.
        assertEquals(List.of(blogs, travel), europe.getParentCategories());
        assertSame(root, europe.getRootCategory());
        assertTrue(root.isRootCategory());
        assertFalse(blogs.isRootCategory());
        assertTrue(blogs.isSubRootCategory());
        assertFalse(travel.isSubRootCategory());
        assertTrue(root.isNameExists("Journals"));
        // The two-argument form skips the given category, so the name that blogs itself holds does
        // not count.
        assertFalse(root.isNameExists(blogs, "Journals"));
    }

    @Test
    void movesKeepFullNamesRight() {
        Category blogs = root.addSubcategory("Blogs");
        Category shops = root.addSubcategory("Shops");
        Category news = root.addSubcategory("News");
        Category travel = blogs.addSubcategory("Travel");
        Category europe = travel.addSubcategory("Europe");
        assertEquals("\\Blogs\\Travel\\Europe", europe.getFullName());

        // Moving travel carries europe along with it, so europe's full name now runs through
        // Shops.
        travel.move(shops);
        assertSame(shops, travel.getParentCategory());
        assertTrue(blogs.getSubcategories().isEmpty());
        assertEquals("\\Shops\\Travel\\Europe", europe.getFullName());

        Category gear = shops.addSubcategory("Gear");
        // The second argument places news right after travel among shops' children, ahead of gear.
        news.move(shops, travel);
        assertEquals(List.of(travel, news, gear), shops.getSubcategories());

        // Writing the parent field through set makes blogs gear's parent, while the root's own
        // children stay blogs and shops.
        gear.set(Category.PROPERTY_PARENT_CATEGORY, blogs);
        assertSame(blogs, gear.get(Category.PROPERTY_PARENT_CATEGORY));
        assertEquals(List.of(blogs, shops), root.getSubcategories());
    }

    @Test
    void deleteHandsPartnersAndSubcategoriesOn() {
        Category blogs = root.addSubcategory("Blogs");
        Category shops = root.addSubcategory("Shops");
        Category travel = blogs.addSubcategory("Travel");
        Partner partner = partnerIn(blogs, true);
        Partner inTravel = partnerIn(travel, true);

        // Deleting blogs hands both its own partner and its subcategory travel to shops; travel
        // keeps its partner, and its full name follows the new parent.
        blogs.delete(partners, shops);
        assertEquals(List.of(shops), root.getSubcategories());
        assertSame(shops, partner.getCategory());
        assertSame(travel, inTravel.getCategory());
        assertSame(shops, travel.getParentCategory());
        assertEquals("\\Shops\\Travel", travel.getFullName());
    }

    @Test
    void partnerCountsAndHidingEmptyCategories() {
        Category blogs = root.addSubcategory("Blogs");
        Category travel = blogs.addSubcategory("Travel");
        Category shops = root.addSubcategory("Shops");
        Category empty = root.addSubcategory("Empty");
        partnerIn(blogs, true);
        partnerIn(travel, false);
        partnerIn(shops, false);
        partnerIn(null, true);

        assertEquals(1, blogs.getPartnersCount());
        assertEquals(1, blogs.getPartnersCount(partners, false));
        assertEquals(2, blogs.getPartnersCountWithSubcategories(partners, true));
        // The flag decides whether disabled partners count. With false only enabled ones do, so
        // travel, whose one partner is disabled, shows 0.
        assertEquals(0, travel.getPartnersCount(partners, false));
        // The root's own count is the partner that has no category.
        assertEquals(1, root.getPartnersCount(partners, true));
        assertEquals(4, root.getPartnersCountWithSubcategories(partners, true));
        // With subcategories and all partners included, the root has 4; counting only enabled ones
        // leaves the blogs partner and the uncategorised one.
        assertEquals(2, root.getPartnersCountWithSubcategories(partners, false));
        assertTrue(blogs.toString(partners).startsWith("Blogs"));
        // The suffix holds blogs' two counts with subcategories, all partners and then enabled
        // ones, joined by a backslash.
        assertTrue(blogs.toString(partners).endsWith("2\\1)"));

        // With true, categories without an enabled partner are left out: shops has only a disabled
        // one and empty has none. With false, all direct children are listed.
        assertEquals(List.of(blogs), root.getSubcategories(partners, true));
        assertEquals(List.of(blogs, shops, empty), root.getSubcategories(partners, false));
        assertEquals(List.of(blogs), root.getAllSubCategories(partners, null, true));
        assertEquals(List.of(blogs, travel, shops, empty), root.getAllSubCategories(partners, null, false));
        // Passing blogs leaves out both blogs and its subtree.
        assertEquals(List.of(shops, empty), root.getAllSubCategories(partners, blogs, false));
    }

    @Test
    void allSubcategoriesExceptSome() {
        Category blogs = root.addSubcategory("Blogs");
        Category travel = blogs.addSubcategory("Travel");
        Category shops = root.addSubcategory("Shops");
        assertEquals(List.of(blogs, travel, shops), root.getAllSubCategories());
        assertEquals(List.of(shops), root.getAllSubCategories(blogs));
        // The cast picks the overload that takes one category. null excludes nothing, and false
        // keeps to direct children, so travel is missing.
        assertEquals(List.of(blogs, shops), root.getAllSubCategories((Category) null, false));
        assertEquals(List.of(blogs), root.getAllSubCategories(List.of(travel, shops)));
        assertEquals(List.of(blogs, shops), root.getAllSubCategories(List.of(travel), false));
    }
}

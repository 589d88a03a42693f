/*
 * Walks one project through the library's main calls in order: it sets the project URL, adds two
 * statuses, builds categories, creates two tagged partners, prints lookups, moves one partner to
 * the trash, then saves the database to a temporary file and reads it back. Partners, statuses and
 * categories are all made through the project's own objects. The partner read back from the saved
 * file still shows its category and tags, so these are kept in the project's database. The private
 * add helper fills in a partner that the partners list has already created.
 */
import com.calnobex.commons.data.Database;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.Category;
import com.calnobex.linkexchange.data.LinkAssistantProject;
import com.calnobex.linkexchange.data.Partner;
import com.calnobex.linkexchange.data.Partners;
import com.calnobex.linkexchange.data.StatusList;

import java.io.File;
import java.util.List;

/** A program that uses the library: builds a small project, checks, tags, trashes, saves and opens it. */
public class ProjectExample {
    public static void main(String[] args) throws Exception {
        LinkAssistantProject project = new LinkAssistantProject();
        project.setProjectUrl(new UnicodeURL("https://www.my-site.example/"));

        StatusList statuses = project.getStatusList();
        statuses.addStatus("New", -1);
        statuses.addStatus("Link requested", 1);

        Category root = project.getRootCategory();
        // getOrCreate splits the path on backslashes and makes each level that is missing, so this
        // builds Blogs and then Travel under the root and returns Travel.
        Category blogs = root.getOrCreate("Blogs\\Travel");
        Category shops = root.addSubcategory("Shops");

        Partners partners = project.getPartners();
        Partner travel = add(partners, "https://www.travel-notes.example/", blogs, List.of("travel", "blog"));
        Partner shop = add(partners, "https://gear-shop.example/", shops, List.of("shop"));
        shop.setStatus(statuses.get("Link requested"));

        System.out.println("Travel partner category: " + travel.getCategory().getFullName() + ", status: " + travel.getStatus());
        System.out.println("Shop partner status: " + shop.getStatus());
        System.out.println("Categories: " + root.getAllSubCategories().stream().map(Category::getFullName).toList());
        UnicodeURL candidate = new UnicodeURL("https://travel-notes.example/contact");
        // The candidate lacks the partner's www and has another path, so whether it counts as a
        // duplicate depends on the project's ignore-www setting.
        System.out.println("travel-notes.example already a partner: " + partners.isDomainAlreadyInList(candidate, project.isIgnoreWww()));
        System.out.println("Partners tagged 'blog': " + project.getTagUsage("blog"));

        // Passing true also stores the partner's host in the trash, which the next line checks.
        project.removePartner(shop, true);
        System.out.println("gear-shop.example in the trash: " + project.isAlreadyInTrashList(new UnicodeURL("https://gear-shop.example/")));
        System.out.println("Partners left: " + partners.getList().size());

        File file = File.createTempFile("project", ".db");
        project.getDatabase().save(file);
        LinkAssistantProject opened = LinkAssistantProject.getLinkAssistantProject(Database.open(file));
        Partner reopened = opened.getPartners().getPartner(0);
        System.out.println("Opened again: " + reopened.getLinkInfo().getDomain() + " in " + reopened.getCategory().getFullName()
                + ", tags " + reopened.getTagsString());
        file.delete();
    }

    private static Partner add(Partners partners, String url, Category category, List<String> tags) throws Exception {
        Partner partner = partners.createPartner();
        partner.getLinkInfo().setDomain(new UnicodeURL(url));
        partner.setCategory(category);
        // A mutable copy is passed, because List.of gives an immutable list.
        partner.setTags(new java.util.ArrayList<>(tags));
        partner.setEnabled(true);
        return partner;
    }
}

package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.data.DataGroupSettingsMap;
import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.fields.WorkspacesField;
import com.calnobex.commons.application.modules.export.data.ExportTemplatesList;
import com.calnobex.commons.application.modules.export.data.fields.ExportTemplatesListField;
import com.calnobex.commons.application.modules.factors.data.CommonDomainStrengthSettings;
import com.calnobex.commons.application.modules.io.email.data.Mail;
import com.calnobex.commons.application.modules.io.ftp.data.FileRecords;
import com.calnobex.commons.application.modules.io.ftp.data.FtpSettings;
import com.calnobex.commons.application.modules.io.ftp.data.fields.FileRecordsField;
import com.calnobex.commons.application.modules.io.ftp.data.fields.FtpSettingsField;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMap;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMapModifiableField;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;
import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.PopularityHistoryMapField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.RegionSearchEngineListField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfoList;
import com.calnobex.commons.application.modules.linkinfo.data.fields.LinkInfoListField;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.fields.ReportProjectDataField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.CalculatedField;
import com.calnobex.commons.data.field.CalculatedModifiableField;
import com.calnobex.commons.data.field.CompositTypeField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.table.fields.ActiveWorkspaceField;
import com.calnobex.commons.data.table.fields.WorkspacesListField;
import com.calnobex.commons.data.table.model.Workspaces;
import com.calnobex.commons.data.table.model.WorkspacesList;
import com.calnobex.commons.searchengine.api.SearchEngineList;
import com.calnobex.commons.searchengine.api.SearchEngineType;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.StringURLUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.linkexchange.data.fields.AutoCompleteSettingsField;
import com.calnobex.linkexchange.data.fields.CategoryField;
import com.calnobex.linkexchange.data.fields.LinksField;
import com.calnobex.linkexchange.data.fields.MailField;
import com.calnobex.linkexchange.data.fields.PageTemplatesListField;
import com.calnobex.linkexchange.data.fields.StatusListField;
import com.calnobex.linkexchange.data.fields.SubCategoriesField;
import com.calnobex.linkexchange.data.fields.TemplateSettingsField;
import com.calnobex.linkexchange.data.util.ProspectDataGroup;
import com.calnobex.linkexchange.data.util.ProspectsDataGroupPredefinedSettingsFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LinkAssistantProject extends WebProject {

	public static final URLValueField<LinkAssistantProject> PROPERTY_KEY_DOMAIN = new URLValueField<>(decode("][[_c]]RX_P\u001cS\u001bC["), LinkAssistantProject.class);
	public static final StringValueField<LinkAssistantProject> PROPERTY_KEY_EMAIL = new StringValueField<>(decode("]X_]_R^O_K!A_M^"), LinkAssistantProject.class);
	public static final StringValueField<LinkAssistantProject> PROPERTY_KEY_CONTACT_NAME = new StringValueField<>(decode("][Y^_\u001cY_R^TTK^X_S\\_D_"), LinkAssistantProject.class);
	

	public static final StatusListField<LinkAssistantProject> PROPERTY_STATUS_LIST = new StatusListField<>(LinkAssistantProject.class);
    private static final ModifiableField<LinkAssistantProject, TemplateSettings> defaultPageTemplateField = new TemplateSettingsField<>(LinkAssistantProject.class);
    
    private static final MailField<LinkAssistantProject, LinkAssistantMail> mailField = new MailField<>(LinkAssistantProject.class, LinkAssistantMail.class);
	
	private static final LinkInfoListField<LinkAssistantProject> linkInfoListField = new LinkInfoListField<>(LinkAssistantProject.class);
	
    private static final ModifiableField<LinkAssistantProject, AutoCompleteSettings> autoCompleteSettingsField = new AutoCompleteSettingsField<>(LinkAssistantProject.class);
    
	private static final ModifiableField<LinkAssistantProject, ExcludedPartnersDomains> excludedPartnersDomainsField = new ModifiableField<>(decode("[RY\\XUQD^]_fWWXR^L][Y\\]\\_"), LinkAssistantProject.class, ExcludedPartnersDomains.class);
  
	private static final RecordBeanField<LinkAssistantProject, PageTemplatesList> pageTemplatesListField = new PageTemplatesListField<>(LinkAssistantProject.class);

    private static final CategoryField<LinkAssistantProject> rootCategoryField = new CategoryField<>(LinkAssistantProject.class);
    
	private static final ModifiableField<LinkAssistantProject, UploadSettings> uploadSettingsField = new ModifiableField<>(decode("HW^HXR\\_fRUfJR^Y"), LinkAssistantProject.class, UploadSettings.class);

    private static final LinksField<LinkAssistantProject> linksField = new LinksField<>(decode("KM^Y\\b][]_"), LinkAssistantProject.class);

    private static final WorkspacesField<LinkAssistantProject> workspacesField = new WorkspacesField<>(decode("HD^K[M]]\\\u001cY_R^"), LinkAssistantProject.class);
    
    private static final PopularityHistoryMapField<LinkAssistantProject> popularityHistoryMapField = new PopularityHistoryMapField<>(LinkAssistantProject.class);    
    private static final GASocialVisitsMapModifiableField<LinkAssistantProject> gaSocialVisitsMapField = new GASocialVisitsMapModifiableField<>(LinkAssistantProject.class);
    private static final ReportProjectDataField<LinkAssistantProject> reportProjectDataField = new ReportProjectDataField<>(LinkAssistantProject.class);
    private static final BooleanValueField<LinkAssistantProject> ignoreWwwField = new BooleanValueField<>(decode("U_S^T\u0005G]_g\u0006"), LinkAssistantProject.class, Boolean.TRUE);
    private static final RegionSearchEngineListField<LinkAssistantProject> regionSearchEngineListField = new RegionSearchEngineListField<>(LinkAssistantProject.class);
    private static final ModifiableField<LinkAssistantProject, UseSearchEngineFactorList> domainSearchEngineFactorsField = new ModifiableField<>(decode("[S_HRW^Z]_r_E]_D\\fWYH_L[\\]]_"), LinkAssistantProject.class, UseSearchEngineFactorList.class);
    
    private static final ModifiableField<LinkAssistantProject, DataGroupSettingsMap> dataGroupSettingsMapField = new ModifiableField<>(decode("KKT^]YRD_x][HR\\\\[_rC]]R^"), LinkAssistantProject.class, DataGroupSettingsMap.class);
    
	public static final CalculatedField<LinkAssistantProject, LinkInfo> PROPERTY_MAIN_LINK_INFO = new CalculatedModifiableField<LinkAssistantProject, LinkInfo>(decode("O]__pT\\\\[_"), LinkInfo.class) {
		@Override
		public LinkInfo getObject(LinkAssistantProject linkAssistantProject) {
			return linkAssistantProject.getMainLinkInfo();
		}
	};

	public static final CompositTypeField<LinkAssistantProject, LinkInfo, String> PROPERTY_MAIN_LINK_INFO_NAME = new CompositTypeField<>(PROPERTY_MAIN_LINK_INFO, LinkInfo.PROPERTY_KEY_NAME);

	public static final CompositTypeField<LinkAssistantProject, LinkInfo, String> PROPERTY_MAIN_LINK_INFO_DESCRIPTION =
			new CompositTypeField<>(PROPERTY_MAIN_LINK_INFO, LinkInfo.PROPERTY_KEY_DESCRIPTION);

		@Deprecated
    private static final StringValueField<LinkAssistantProject> legacyStringField = new StringValueField<>(decode("[RY\\XUQD^]_"), LinkAssistantProject.class);

    @Deprecated
    private static final ModifiableField<LinkAssistantProject, ExportTemplatesList> legacyExportTemplatesField = (ModifiableField) new ExportTemplatesListField(LinkAssistantProject.class);
    
    @Deprecated
    private static final SubCategoriesField<LinkAssistantProject> legacySubCategoriesField = new SubCategoriesField<>(LinkAssistantProject.class);
 
	@Deprecated
	private static final FileRecordsField<LinkAssistantProject> legacyFileRecordsField = new FileRecordsField<>(LinkAssistantProject.class);
    
    @Deprecated
    private static final ModifiableField<LinkAssistantProject, FtpSettings> legacyFtpSettingsField = (ModifiableField) new FtpSettingsField(LinkAssistantProject.class);

    private static final WorkspacesListField<LinkAssistantProject> workspacesListField = new WorkspacesListField<>(LinkAssistantProject.class);
    
    private static final ActiveWorkspaceField<LinkAssistantProject> activeWorkspaceField = new ActiveWorkspaceField<>(LinkAssistantProject.class);

    // Field keys are stored masked: each char is XOR-ed with a repeating 7-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 32;
                    break;
                case 1:
                    key = 22;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 4;
                    break;
                case 4:
                    key = 72;
                    break;
                case 5:
                    key = 83;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
	

    public LinkAssistantProject(Database database, long id, int options) {
        super(database, id, options);
    }

    public LinkAssistantProject() {
        super(UseSearchEngineList.DefaultEngines.ALL_ENGINES);
        this.set(linksField, new Partners(this));
        this.set(mailField,new LinkAssistantMail(this));
        this.set(PROPERTY_STATUS_LIST, new StatusList(this));
        this.set(linkInfoListField, new LinkInfoList(this));
        this.set(popularityHistoryMapField,new PopularityHistoryMap(this));
        this.set(gaSocialVisitsMapField,new GASocialVisitsMap(this));
        this.set(autoCompleteSettingsField,new AutoCompleteSettings(this));
        this.set(rootCategoryField, new Category(this, null));
        this.set(pageTemplatesListField,new PageTemplatesList(this));
        this.set(excludedPartnersDomainsField, new ExcludedPartnersDomains(this));
        this.set(reportProjectDataField, new ReportProjectData(this));
        if (this.get(ignoreWwwField) == null) {
            this.setIgnoreWww(true);
        }
        
        this.set(uploadSettingsField, new UploadSettings(this));
        this.set(regionSearchEngineListField, new RegionSearchEngineList(this));
        this.set(domainSearchEngineFactorsField, new UseSearchEngineFactorList(this, CommonDomainStrengthSettings.DEFAULT_DOMAIN_FACTORS));
        this.set(dataGroupSettingsMapField, new DataGroupSettingsMap(this));
        this.initProspectDataGroupSettings();
    }

    @Override
	public void recordLoaded() {
		super.recordLoaded();
		if (get(reportProjectDataField) == null) {
			set(reportProjectDataField, new ReportProjectData(this));
		}
        
        if (get(uploadSettingsField) == null) {
        	set(uploadSettingsField, new UploadSettings(this));
        }
        
        FtpSettings ftpSettings = get(legacyFtpSettingsField);
        if (ftpSettings != null) {
        	get(uploadSettingsField).set(UploadSettings.PROPERTY_FTP_SETTINGS, ftpSettings);
        	set(legacyFtpSettingsField, null);
        }
        
        FileRecords fileRecords = get(legacyFileRecordsField);
        if (fileRecords != null) {
        	get(uploadSettingsField).set(UploadSettings.PROPERTY_FTP_FILE_RECORDS, fileRecords);
        	set(legacyFileRecordsField, null);
        }
        
        if (getDefaultPageTemplate() == null && !getPageTemplates().isEmpty()) {
            setDefaultPageTemplate(getPageTemplates().get(0));
        }
        
        WorkspacesList workspacesList = get(workspacesListField);
        if (workspacesList != null) {
            set(workspacesField, new Workspaces(this, workspaces -> workspacesList));
            set(workspacesListField, null);
        }
        
        if (get(gaSocialVisitsMapField) == null) {
        	set(gaSocialVisitsMapField, new GASocialVisitsMap(this));
        }
        
        this.initRegionSearchEngines();
        Category rootCategory = this.getRootCategory();
        String rootCategoryName = rootCategory.getName();
        if (!StringUtil.isEmpty(rootCategoryName))
        {
            for (TemplateSettings pageTemplate : this.getPageTemplates()) {
                if (StringUtil.isEmpty(pageTemplate.getFile())) {
                    pageTemplate.setFile(rootCategoryName);
                }
            }
            rootCategory.setName("");
        }
        
        LinkInfoList linkInfoList = get(linkInfoListField);
        List<LinkInfo> wrongList = new ArrayList<>();
        for (LinkInfo linkInfo : linkInfoList) {
			if (linkInfo.getDomain() == null) {
				wrongList.add(linkInfo);
			}
        }
        linkInfoList.removeAll(wrongList);
        if (this.get(domainSearchEngineFactorsField) == null) {
            this.set(domainSearchEngineFactorsField, new UseSearchEngineFactorList(this, CommonDomainStrengthSettings.DEFAULT_DOMAIN_FACTORS));
        }
        if (this.get(dataGroupSettingsMapField) == null) {
            this.set(dataGroupSettingsMapField, new DataGroupSettingsMap(this));
        }
        this.initProspectDataGroupSettings();
        UseSearchEngineList useSearchEngineList = this.getUseSearchEngineList();
        if (useSearchEngineList.isEmpty()) {
            useSearchEngineList.addAll(SearchEngineList.MAJOR);
        }
	}
    
    private void initProspectDataGroupSettings() {
        this.initDataGroupSettings(this.get(dataGroupSettingsMapField), new ProspectsDataGroupPredefinedSettingsFactory(), ProspectDataGroup.values());
    }
    
    private void initRegionSearchEngines() {
        RegionSearchEngineList regionSearchEngines = this.get(regionSearchEngineListField);
        if (regionSearchEngines == null) {
            regionSearchEngines = new RegionSearchEngineList(this);
            this.set(regionSearchEngineListField, regionSearchEngines);
        }
        UseSearchEngineList useSearchEngines = this.getUseSearchEngineList();
        if (useSearchEngines != null) {
            for (SearchEngineType engine : useSearchEngines) {
                if (engine.isCustom() && !regionSearchEngines.contains(engine)) {
                    regionSearchEngines.add(engine);
                }
            }
        }
    }
    
    public static LinkAssistantProject getLinkAssistantProject(Database database) {
        return database.getRootRecord(LinkAssistantProject.class);
    }

    public UnicodeURL getProjectUrl() {
        return this.get(PROPERTY_KEY_DOMAIN);
    }

    public String getEmail() {
        return this.get(PROPERTY_KEY_EMAIL);
    }

    public String getContactName() {
        return this.get(PROPERTY_KEY_CONTACT_NAME);
    }

    public void setProjectUrl(UnicodeURL url) {
        this.set(PROPERTY_KEY_DOMAIN, url);
    }

    public void setEmail(String email) {
        this.set(PROPERTY_KEY_EMAIL, email);
    }

    public void setContactName(String contactName) {
        this.set(PROPERTY_KEY_CONTACT_NAME, contactName);
    }
    
	public StatusList getStatusList() {
		return get(PROPERTY_STATUS_LIST);
	}

	public Partners getPartners() {
		return get(linksField);
	}

	public Mail getMail() {
		return get(mailField);
	}

	public Workspaces getWorkspaces() {
		return get(workspacesField);
	}

    public void setWorkspaces(Workspaces workspaces) {
        set(workspacesField, workspaces);
    }
    
    public LinkInfoList getLinkInfoList() {
		return get(linkInfoListField);
	}

	public LinkInfo getMainLinkInfo() {
		LinkInfoList linkInfoList = getLinkInfoList();
        if (!linkInfoList.isEmpty())
            return linkInfoList.get(0);
		LinkInfo linkInfo = new LinkInfo(null);
		linkInfo.setDomain(getProjectUrl());
		linkInfo.setName(getProjectUrl().toUnicodeString());
		linkInfo.setDescription(getProjectUrl().toUnicodeString());
		return linkInfo;
	}
	
	 public UploadSettings getUploadSettings() {
        return get(uploadSettingsField);
    }
	 
    public boolean isDomainAlreadyInProjectAndTrash(UnicodeURL url) {
        return isProjectDomain(url) || getPartners().isDomainAlreadyInList(url, isIgnoreWww()) || isAlreadyInTrashList(url);
    }

    public boolean isAlreadyInProjectAndTrash(UnicodeURL url) {
        return isProjectDomain(url) || getPartners().isAlreadyInList(url, isIgnoreWww()) || isAlreadyInTrashList(url);
    }

    public boolean isProjectDomain(UnicodeURL url) {
        String host = getProjectUrl().getUnicodeHost();
        String otherHost = url.getUnicodeHost();
        return isIgnoreWww() ? StringURLUtil.removeWWW(host).equalsIgnoreCase(StringURLUtil.removeWWW(otherHost)) : host.equalsIgnoreCase(otherHost);
    }
    
    public boolean isAlreadyInTrashList(UnicodeURL url) {
        String hostWithoutWWW = UnicodeURLUtil.getHostWithoutWWW(url).toLowerCase();
        return getExcludedPartnersDomains().getList().stream().anyMatch(hostWithoutWWW::equals);
    }
    
    public int getTagUsage(String tag) {
        int count = 0;
        for (Partner partner : getPartners().getList()) {
            if (partner.getTags().contains(tag)) {
                count++;
            }
        }
        return count;
    }

    public void deleteTagCascade(String tag) {
        for (Partner partner : getPartners().getList()) {
            List<String> tagList = partner.getTags();
            if (!tagList.isEmpty() && tagList.contains(tag)) {
                tagList.remove(tag);
                partner.setTags(tagList);
            }
        }
    }
	
	public void replaceTagCascade(String oldTag, String newTag) {
        List<String> tagList;
        for (Partner partner : getPartners().getList()) {
            tagList = partner.getTags();
            if (tagList.contains(oldTag)) {
                tagList.set(tagList.indexOf(oldTag), newTag);
                partner.setTags(tagList);
            }
        }
    }
    
    public Category getRootCategory() {
        return get(rootCategoryField);
    }
    
	public PopularityHistoryMap getDomainPopularityHistoryMap(){
		return get(popularityHistoryMapField);
	}
    
	public AutoCompleteSettings getAutoCompleteSettings() {
		return get(autoCompleteSettingsField);
	}

	public PageTemplatesList getPageTemplates() {
    	return get(pageTemplatesListField);
    }

	public TemplateSettings getDefaultPageTemplate() {
    	return get(defaultPageTemplateField);
    }
	
	public void setDefaultPageTemplate(TemplateSettings pageTemplate) {
		set(defaultPageTemplateField, pageTemplate);
	}

	public boolean isDefaultPageTemplate(TemplateSettings pageTemplate) {
		return pageTemplate == get(defaultPageTemplateField);
	}
	
	public ExcludedPartnersDomains getExcludedPartnersDomains() {
		return get(excludedPartnersDomainsField);
	}
    
    public RegionSearchEngineList getRegionSearchEngineList() {
        return this.get(regionSearchEngineListField);
    }

	public void removePartner(Partner partner, boolean addToTrash) {
		if (addToTrash) {
			this.getExcludedPartnersDomains().add(partner);
		}
		this.getPartners().remove(partner);
	}

	public void removeDomainFormBlackList(UnicodeURL url) {
		this.getExcludedPartnersDomains().remove(url);
	}

    // Keeps only URLs outside the project domain whose presence among partners equals inPartners.
    public Collection<UnicodeURL> filterURLs(Collection<UnicodeURL> collection, boolean inPartners) {
        Set<UnicodeURL> set = new HashSet<>(collection);
        Iterator<UnicodeURL> iter = set.iterator();
        while (iter.hasNext()) {
            UnicodeURL url = iter.next();
            if (this.isProjectDomain(url) || this.getPartners().isDomainAlreadyInList(url, this.isIgnoreWww()) != inPartners) {
                iter.remove();
            }
        }
        return set;
    }
	
	public ReportProjectData getReportProjectData() {
		return this.get(reportProjectDataField);
	}
	
	public boolean isIgnoreWWW() {
		return this.isIgnoreWww();
	}
	
	public boolean isIgnoreWww() {
		return this.get(ignoreWwwField);
	}
	
	public void setIgnoreWww(boolean ignoreWww) {
		this.set(ignoreWwwField, ignoreWww);
	}
	
	public UseSearchEngineFactorList getDomainSearchEngineFactorList() {
	    return this.get(domainSearchEngineFactorsField);
    }
	
    public GASocialVisitsMap getGaSocialVisitsMap(){
        return get(gaSocialVisitsMapField);
    }

    public DataGroupSettingsMap getDataGroupSettingsMap() {
        return this.get(dataGroupSettingsMapField);
    }
}

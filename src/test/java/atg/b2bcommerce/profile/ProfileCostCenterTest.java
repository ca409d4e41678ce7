/*
 * Tests cost centers kept on a purchaser profile through Example's B2B profile form handler and
 * profile tools. The first test adds, edits, makes default and removes them. Example.costCenters
 * renders a profile's list and its default as text, and the assertions compare that text. The
 * second test covers unknown identifiers and an item descriptor that does not exist.
 */
package atg.b2bcommerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.b2bcommerce.example.Example;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletResponse;

import javax.servlet.ServletException;

import org.junit.Before;
import org.junit.Test;

public class ProfileCostCenterTest {
  private Example example;
  private B2BCommerceProfileFormHandler form;
  private RepositoryItem profile;
  private DynamoHttpServletResponse response;

  @Before
  public void setUp() throws Exception {
    example = new Example();
    form = example.profileFormHandler;
    profile = example.profileRepository.getItem(example.newProfile("purchaser"), "user");
    form.setProfile(profile);
    response = new DynamoHttpServletResponse();
  }

  /**
   * Uses the identifier in lower case as the description, so OPS is listed as OPS: ops, and
   * returns the handler's result.
   */
  private boolean add(String pIdentifier, boolean pDefault) throws Exception {
    form.setAddCostCenterIdentifier(pIdentifier);
    form.setAddCostCenterDescription(pIdentifier.toLowerCase());
    form.setDefaultCostCenter(pDefault);
    return form.handleAddCostCenter(example.request(profile.getRepositoryId()), response);
  }

  @Test
  public void costCentersAreAddedEditedAndRemovedOnTheProfile() throws Exception {
    // A successful add returns false and redirects to costCenters.jsp.
    assertFalse(add("OPS", false));
    assertEquals("costCenters.jsp", response.getRedirect());
    add("LAB", false);
    // The first cost center becomes the default even when added with the flag off; LAB, also added
    // without it, leaves OPS as the default.
    assertEquals("[OPS: ops, LAB: lab], default OPS: ops", example.costCenters(profile));
    add("ENG", true);
    // Adding with the flag on moves the default to ENG.
    assertEquals("ENG: eng", example.costCenters(profile).replaceAll(".*default ", ""));
    RepositoryItem lab = example.profileTools.getCostCenterByIdentifier("LAB", profile);
    // A created cost center's owner is the profile's repository id.
    assertEquals(profile.getRepositoryId(), lab.getPropertyValue("owner"));

    form.setEditCostCenterIdentifier("LAB");
    form.setEditCostCenterDescription("laboratory");
    form.setDefaultCostCenter(true);
    // Editing changes LAB's description in place, keeping its list position, and makes it the
    // default.
    form.handleEditCostCenter(example.request(profile.getRepositoryId()), response);
    assertEquals("[OPS: ops, LAB: laboratory, ENG: eng], default LAB: laboratory", example.costCenters(profile));

    form.setRemoveCostCenterIdentifier("OPS");
    form.handleRemoveCostCenter(example.request(profile.getRepositoryId()), response);
    assertEquals("[LAB: laboratory, ENG: eng], default LAB: laboratory", example.costCenters(profile));

    // After all are removed, the next cost center added is both the only one and the default.
    example.profileTools.removeAllCostCenters(profile);
    add("NEW", true);
    assertEquals("[NEW: new], default NEW: new", example.costCenters(profile));
  }

  @Test
  public void unknownIdentifiersAndRepositoryFailures() throws Exception {
    add("OPS", false);
    // Editing an unknown identifier returns a one-space string instead of failing, and a blank
    // identifier finds nothing.
    assertEquals(" ", example.profileTools.editCostCenter(profile, "NONE", "none", true));
    assertEquals(null, example.profileTools.getCostCenterByIdentifier(" ", profile));
    form.setRemoveCostCenterIdentifier("NONE");
    // Removing an unknown identifier throws a ServletException instead of recording a form error.
    try {
      form.handleRemoveCostCenter(example.request(profile.getRepositoryId()), response);
      fail("removing an unknown cost center");
    } catch (ServletException e) {
      assertEquals("There is no such cost center to remove.", e.getMessage());
    }

    // With an item descriptor that does not exist, adding fails: it returns false, redirects to
    // addCostCenter.jsp, records errorCreatingCostCenter and leaves OPS as the only cost center.
    example.propertyManager.setCostCenterItemDescriptorName("noSuchItem");
    assertFalse(add("LAB", false));
    assertEquals("addCostCenter.jsp", response.getRedirect());
    assertEquals("errorCreatingCostCenter", form.getFormExceptions().get(0).getErrorCode());
    assertTrue(example.costCenters(profile).startsWith("[OPS: ops]"));
  }
}

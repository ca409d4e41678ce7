// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.util;

import java.util.Date;

/** The platform's clock. */
public class CurrentDate {
  public Date getTimeAsDate() {
    return new Date();
  }
}

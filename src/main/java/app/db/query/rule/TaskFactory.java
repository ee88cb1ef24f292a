/*
 * Abstract, string-keyed factory that turns a Batch into a LookupResult and may throw
 * RangeException.
 */
package app.db.query.rule;

import app.attribution.sync.Batch;

public abstract class TaskFactory {

  public abstract String getKey();

  public abstract LookupResult createTask(Batch input) throws RangeException;
}

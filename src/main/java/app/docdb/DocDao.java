package app.docdb;

/**
 * The Room DAO of tbl_doc. Its implementation, DocDao2, holds the statements the repository's
 * callables run.
 */
public interface DocDao {
}

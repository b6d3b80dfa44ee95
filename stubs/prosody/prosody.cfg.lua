-- Configuration of the XMPP push server on this machine: Debian's prosody (a served package) in place of the
-- platform's push server, on 127.0.0.1:5222 (XMPP_HOST, XMPP_PORT of src/main/res/raw/androidpn), with in-band
-- registration and no encryption, run in the foreground from the project root:
--     prosody --config stubs/prosody/prosody.cfg.lua
-- Its accounts and log go under target/prosody (relative to the working directory; the directory must exist).

run_as_root = true
data_path = "target/prosody"
log = { info = "*console" }
-- no TLS, so no certificates: an empty directory (relative to this file's directory)
certificates = "../../target/prosody"

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "disco", "roster", "saslauth", "register", "ping" }
modules_disabled = { "s2s", "tls", "posix" }

authentication = "internal_plain"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true

VirtualHost "127.0.0.1"
